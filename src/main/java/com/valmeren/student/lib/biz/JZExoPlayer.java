package com.valmeren.student.lib.biz;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * 视频播放内核：JZ 播放器的 JZMediaInterface，交给系统 MediaPlayer 播放（未带 ExoPlayer）。
 */
public class JZExoPlayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private MediaPlayer mediaPlayer;

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(currentDataSource.toString());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    private interface JzvdCall {
        void run(JZVideoPlayer jzvd);
    }

    private void post(final JzvdCall call) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                if (jzvd != null) call.run(jzvd);
            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.onPrepared(); }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.onAutoCompletion(); }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.setBufferProgress(percent); }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.onSeekComplete(); }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.onError(what, extra); }
        });
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.onInfo(what, extra); }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        post(new JzvdCall() {
            public void run(JZVideoPlayer jzvd) { jzvd.onVideoSizeChanged(); }
        });
    }
}
