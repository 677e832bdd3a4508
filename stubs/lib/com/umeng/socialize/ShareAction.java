// Stand-in for Umeng share (not served): a share reports onStart then onResult to its listener on the main thread, onError for a platform that UMShareAPI.isInstall says is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (UMShareAPI.account(platform) == null) {
                listener.onError(platform, new IllegalStateException(platform.name() + " is not installed"));
                return;
            }
            listener.onResult(platform);
        });
    }
}
