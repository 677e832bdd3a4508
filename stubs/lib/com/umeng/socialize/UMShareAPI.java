// Stand-in for Umeng share/sign-in (not served): a platform is "installed" only when System property umeng.account.<PLATFORM> names an account, which sign-in answers as uid and name.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** WeChat Moments (WEIXIN_CIRCLE) is part of WeChat: it goes with WEIXIN's account. */
    static String account(SHARE_MEDIA platform) {
        return System.getProperty("umeng.account." + (platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform).name());
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return account(platform) != null;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        final String id = account(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (id == null) {
                listener.onError(platform, 2, new IllegalStateException(platform.name() + " is not installed"));
                return;
            }
            // Only uid and name come back, both set to the account; Umeng's answer also holds keys
            // such as iconurl.
            Map<String, String> data = new HashMap<>();
            data.put("uid", id);
            data.put("name", id);
            listener.onComplete(platform, 2, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
