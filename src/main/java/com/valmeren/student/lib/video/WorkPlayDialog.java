/*
 * Dialog that plays one video URL in a JZVideoPlayerStandard sized to full width. It starts
 * playing on open when type is 1; with any other type the user starts it. However the dialog is
 * dismissed, through the close image or otherwise, the dismiss listener releases every JZ player.
 */
package com.valmeren.student.lib.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.valmeren.student.lib.R;

/**
 * 作业视频播放框。type 为 1 时打开即播放。
 */
public class WorkPlayDialog extends Dialog {
    private String url;
    private int type;

    /**
     * url and type are only stored here; the player is set up later, in onCreate.
     */
    public WorkPlayDialog(Context context, String url, int type) {
        super(context);
        this.url = url;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_dialog_work_play);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        JZVideoPlayerStandard player = findViewById(R.id.videoplayer);
        player.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        findViewById(R.id.mImg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Putting the release in the dismiss listener stops playback on every way of
                // closing, not only the close image.
                JZVideoPlayer.releaseAllVideos();
            }
        });
        if (type == 1) player.startVideo();
    }
}
