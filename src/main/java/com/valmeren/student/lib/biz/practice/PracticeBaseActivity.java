/*
 * Plays up to three MediaPlayer tracks, built from the song's file list, in step, plus a separate
 * player for the user's own recording. Subclasses supply the layout, icons and record/finish
 * hooks. onCreate wires the widgets and requests the song detail, and onSuccess builds the tracks.
 * Their asynchronous preparation is counted in preparedCount, and only when every track is ready
 * do leadPlayer, currentPlayers, volumes and autostart act on them. The longest track leads
 * progress, seeking and completion. A 500 ms handler timer refreshes the progress bar and counts
 * played time.
 */
package com.valmeren.student.lib.biz.practice;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landerix.study.views.StudentHorizontalProgressBar;
import com.valmeren.student.lib.beans.RecordScoreBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SongDetailBean;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 练习播放器基类：加载歌曲详情，主奏1/主奏2/伴奏三轨（isMain 的文件依次为主奏1、主奏2，其余为伴奏）同时播放，
 * 可暂停、重置、拖动进度、变速、变调、开关各轨和调伴奏音量；播放自己的录音时只播录音文件。
 */
public abstract class PracticeBaseActivity extends AppCompatActivity {
    /**
     * Speed stays between 0.5x and 1.5x in 0.1 steps, and pitch stays within ±12 semitones, which
     * is one octave each way.
     */
    static final float SPEED_MIN = 0.5f, SPEED_MAX = 1.5f;
    static final int PINCH_MAX = 12;

    TextView libToolBarTitle;
    CheckBox checkboxZhuZou;
    CheckBox checkboxZhuZou2;
    CheckBox checkboxBanZou;
    ImageButton ibPause;
    ImageButton ibRecording;
    ImageButton ibReset;
    ImageButton ibVariableSpeed;
    ImageButton ibVariablePitch;
    View llFrameSpeed;
    View llFramePinch;
    View llZou;
    TextView tvSpeed;
    TextView tvPinch;
    TextView tvDuration;
    TextView tvTotalDuration;
    StudentHorizontalProgressBar voiceProgress;
    StudentHorizontalProgressBar banZouProgress;

    long songId;
    long homeworkId;
    int homeworkType;
    boolean isStudent;
    boolean isLoadSucceed;
    boolean isRecording;
    boolean isPlaySelfRecordAudio;
    ProgressDialog progressDialog;
    /**
     * Volumes are on a 0-100 scale, and setVolume divides by 100. songVolume is replaced by the
     * song's own volume when the server sends one above 0.
     */
    float zhuZouVolume = 100, zhuZouVolume2 = 100, banZouVolume = 100, songVolume = 100;
    int recordDuration;
    /**
     * Holds the longest track duration in ms once tracks prepare. A reset sets it back to the lead
     * track's length. It is also the total sent with a practice record.
     */
    long mSongDurationSum;
    SongDetailBean songDetail;

    private Unbinder unbinder;
    /**
     * selfPlayer is created lazily for the recording. The other three are the song tracks, which
     * are also kept in trackPlayers.
     */
    private MediaPlayer zhuZouPlayer, zhuZouPlayer2, banZouPlayer, selfPlayer;
    /**
     * Holds every track player in creation order. Comparing its size with preparedCount tells
     * whether all tracks are ready.
     */
    private final List<MediaPlayer> trackPlayers = new ArrayList<>();
    private int preparedCount;
    private boolean isPlaying;
    private float speed = 1f;
    private int pinch;
    /**
     * Play time counted by the timer while tracks (not the recording) play.
     * finishRecordAndGetScore reports it and then clears it.
     */
    private long playedMillis;
    private final Handler handler = new Handler();
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Each tick adds a full 500 ms. playSound posts the first tick at once, so every start
            // adds 500 ms right away.
            if (isPlaying && !isPlaySelfRecordAudio) playedMillis += 500;
            updateProgress();
            // Reschedules itself until stopTimer removes it.
            handler.postDelayed(this, 500);
        }
    };

    abstract int getLayoutId();

    abstract int getPlayingIcon();

    abstract int getPausedIcon();

    abstract int getZhuZouIcon();

    abstract int getZhuZou1Icon();

    abstract int getZhuZou2Icon();

    abstract int getBznZouIcon();

    abstract int getProgressColor();

    abstract String getSelfRecordAudioPath();

    abstract void loadSongFinish();

    abstract void onPlayFinish();

    abstract void onClickRecording();

    /**
     * Chooses recordDuration over the timer's play time when a practice is saved.
     */
    abstract boolean isRecordingView();

    /**
     * Decides whether the last track to finish preparing starts playback at once.
     */
    abstract boolean autoStart();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before bind so that the bound views can be found.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras. Absent keys read as 0, except isStudent, which
        // defaults to true.
        songId = extras.getLong("songId");
        homeworkId = extras.getLong("homeworkId");
        homeworkType = extras.getInt("homeworkType");
        isStudent = extras.getBoolean("isStudent", true);

        ibPause.setImageResource(getPlayingIcon());
        // checkboxZhuZou's icon is chosen later in preparePlayers, once it is known whether a
        // second lead track exists.
        checkboxZhuZou2.setButtonDrawable(getZhuZou2Icon());
        checkboxBanZou.setButtonDrawable(getBznZouIcon());
        voiceProgress.setProgressColor(getProgressColor());
        banZouProgress.setProgressColor(getProgressColor());
        banZouProgress.setProgress((int) banZouVolume);
        tvSpeed.setText(String.format(Locale.getDefault(), "%.1f", speed));
        tvPinch.setText(String.valueOf(pinch));
        // One listener serves all three track boxes, and any toggle reapplies every volume. An
        // unchecked track is muted to 0 rather than paused, so it stays in step with the others.
        CompoundButton.OnCheckedChangeListener trackSwitch = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyVolumes();
            }
        };
        checkboxZhuZou.setOnCheckedChangeListener(trackSwitch);
        checkboxZhuZou2.setOnCheckedChangeListener(trackSwitch);
        checkboxBanZou.setOnCheckedChangeListener(trackSwitch);
        banZouProgress.setProgressListener(new StudentHorizontalProgressBar.HorizontalProgressListener() {
            @Override
            public void onHorizontalProgressChanged(int progress) {
                banZouVolume = progress;
                applyVolumes();
            }
        });
        voiceProgress.setProgressListener(new StudentHorizontalProgressBar.HorizontalProgressListener() {
            @Override
            public void onHorizontalProgressChanged(int progress) {
                MediaPlayer lead = leadPlayer();
                // Until every track is prepared there is no lead track, so drags on the progress
                // bar are ignored.
                if (lead == null) return;
                // Maps the percentage onto the lead track: 40% of a 200000 ms track seeks every
                // current player to 80000. The long cast keeps the product from overflowing.
                int position = (int) (lead.getDuration() * (long) progress / 100);
                for (MediaPlayer player : currentPlayers()) player.seekTo(position);
                updateProgress();
            }
        });
        // The volume panel starts hidden, and onClickVolume toggles it.
        hideVolume();
        loadSongDetail();
    }

    private void loadSongDetail() {
        showLoadingDialog();
        // The role argument is "1" for a student and "2" otherwise.
        RetrofitClient.getInstance().getServiceApi().getSongDetail(songId, isStudent ? "1" : "2", homeworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<SongDetailBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<SongDetailBean> responseBase) {
                        // After onDestroy, ButterKnife's unbind has nulled the views, so a late
                        // response is dropped here.
                        if (ibPause == null) return;
                        songDetail = responseBase.getData();
                        isLoadSucceed = true;
                        libToolBarTitle.setText(songDetail.getEntity().getName());
                        if (songDetail.getEntity().getVolume() > 0) songVolume = (float) songDetail.getEntity().getVolume();
                        // The loading dialog stays up until the last track's onPrepared dismisses
                        // it, or loadFailed does.
                        preparePlayers();
                        loadSongFinish();
                        if (songDetail.isIsExpired()) {
                            new OpenCourseDialog(PracticeBaseActivity.this, songDetail.getEntity().getCourseTypeId()).show();
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void preparePlayers() {
        List<SongDetailBean.SongFileListBean> files = songDetail.getSongFileList();
        if (files != null) {
            for (SongDetailBean.SongFileListBean file : files) {
                // The first main file becomes lead track 1, the second main file lead track 2, and
                // the first non-main file the accompaniment. Any further files are skipped.
                if (file.isIsMain() && zhuZouPlayer == null) zhuZouPlayer = newTrack(file.getUrl());
                else if (file.isIsMain() && zhuZouPlayer2 == null) zhuZouPlayer2 = newTrack(file.getUrl());
                else if (!file.isIsMain() && banZouPlayer == null) banZouPlayer = newTrack(file.getUrl());
            }
        }
        // A single lead track gets the generic lead icon; with two, the first gets the numbered
        // icon.
        checkboxZhuZou.setButtonDrawable(zhuZouPlayer2 == null ? getZhuZouIcon() : getZhuZou1Icon());
        checkboxZhuZou.setVisibility(zhuZouPlayer == null ? View.GONE : View.VISIBLE);
        checkboxZhuZou2.setVisibility(zhuZouPlayer2 == null ? View.GONE : View.VISIBLE);
        checkboxBanZou.setVisibility(banZouPlayer == null ? View.GONE : View.VISIBLE);
        // With no playable files nothing will ever prepare, so the failure is reported at once.
        if (trackPlayers.isEmpty()) loadFailed();
    }

    private MediaPlayer newTrack(String url) {
        final MediaPlayer player = new MediaPlayer();
        // The player is added before prepareAsync, and onPrepared runs later on this thread's
        // looper. So by the time any callback fires, trackPlayers.size() already counts every
        // track.
        trackPlayers.add(player);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The total is the longest track: 182000 and 185500 ms give 185500.
                mSongDurationSum = Math.max(mSongDurationSum, mp.getDuration());
                // Only the last track to finish preparing goes on to close the dialog, apply
                // volumes, show the total and possibly auto-start.
                if (++preparedCount < trackPlayers.size()) return;
                dismissLoadingDialog();
                applyVolumes();
                tvTotalDuration.setText(formatTime(mSongDurationSum));
                if (autoStart()) playSound();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the lead (longest) track's completion ends playback; shorter tracks that
                // finish earlier are ignored.
                if (mp == leadPlayer() && !isPlaySelfRecordAudio) {
                    isPlaying = false;
                    stopTimer();
                    ibPause.setImageResource(getPlayingIcon());
                    onPlayFinish();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // An error before all tracks are prepared counts as a load failure. Returning true
                // marks the error as handled, so MediaPlayer does not call onCompletion for it.
                if (preparedCount < trackPlayers.size()) loadFailed();
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from setDataSource or prepareAsync is reported as a load failure; the
            // player is still returned and stays in trackPlayers.
            loadFailed();
        }
        return player;
    }

    private void loadFailed() {
        // Acts only while the loading dialog is showing, so several failing tracks produce a
        // single toast.
        if (progressDialog == null || !progressDialog.isShowing()) return;
        dismissLoadingDialog();
        ToastUtil.customToastLong(this, "加载失败");
    }

    private MediaPlayer leadPlayer() {
        // In recording mode the recording player leads, even while it is still null.
        if (isPlaySelfRecordAudio) return selfPlayer;
        if (preparedCount < trackPlayers.size()) return null;
        MediaPlayer lead = null;
        for (MediaPlayer player : trackPlayers) {
            // The longest duration wins, and a tie keeps the earlier track.
            if (lead == null || player.getDuration() > lead.getDuration()) lead = player;
        }
        return lead;
    }

    private List<MediaPlayer> currentPlayers() {
        List<MediaPlayer> players = new ArrayList<>();
        // Returns a fresh list: the recording alone in recording mode, all tracks once prepared,
        // and otherwise an empty list. Callers can loop over it without null checks.
        if (isPlaySelfRecordAudio) {
            if (selfPlayer != null) players.add(selfPlayer);
        } else if (preparedCount == trackPlayers.size()) {
            players.addAll(trackPlayers);
        }
        return players;
    }

    private void applyVolumes() {
        setVolume(zhuZouPlayer, checkboxZhuZou.isChecked() ? zhuZouVolume : 0);
        setVolume(zhuZouPlayer2, checkboxZhuZou2.isChecked() ? zhuZouVolume2 : 0);
        setVolume(banZouPlayer, checkboxBanZou.isChecked() ? banZouVolume : 0);
    }

    private void setVolume(MediaPlayer player, float volume) {
        // Sets the same level on both channels: 100 maps to 1.0 and 0 to silence.
        if (player != null) player.setVolume(volume / 100f, volume / 100f);
    }

    void playSound() {
        // On first play in recording mode, the recording player is created and prepared
        // synchronously. It is reused afterwards until resetAudioPlayer releases it outside
        // recording mode.
        if (isPlaySelfRecordAudio && selfPlayer == null) {
            selfPlayer = new MediaPlayer();
            try {
                selfPlayer.setDataSource(getSelfRecordAudioPath());
                selfPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.customToastLong(this, "播放失败");
                // Released and cleared on failure, so the next play tries again from scratch.
                selfPlayer.release();
                selfPlayer = null;
                return;
            }
            selfPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playSelfRecordAudioFinish();
                }
            });
            // The total time shown switches to the recording's length.
            tvTotalDuration.setText(formatTime(selfPlayer.getDuration()));
        }
        List<MediaPlayer> players = currentPlayers();
        // If nothing is ready, play does nothing and the button icon stays as it is.
        if (players.isEmpty()) return;
        for (MediaPlayer player : players) {
            player.start();
            // Speed and pitch are set only on song tracks and only on API 23 and above; the
            // recording always plays at normal rate. The pitch factor is 2^(semitones/12), so +12
            // gives 2.0 and -12 gives 0.5.
            if (!isPlaySelfRecordAudio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch((float) Math.pow(2, pinch / 12.0)));
            }
        }
        isPlaying = true;
        ibPause.setImageResource(getPausedIcon());
        // Removing the timer before posting it keeps a single timer chain even when play is
        // pressed twice.
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    private List<MediaPlayer> allPlayers() {
        List<MediaPlayer> players = new ArrayList<>();
        if (preparedCount == trackPlayers.size()) players.addAll(trackPlayers);
        // Adds the recording player in any mode, so pause and reset reach it as well as the
        // tracks.
        if (selfPlayer != null) players.add(selfPlayer);
        return players;
    }

    private void pauseSound() {
        for (MediaPlayer player : allPlayers()) {
            if (player.isPlaying()) player.pause();
        }
        isPlaying = false;
        stopTimer();
        ibPause.setImageResource(getPlayingIcon());
    }

    void resetAudioPlayer() {
        pauseSound();
        // Every player rewinds to 0. Outside recording mode, the recording player is then released
        // and the total shown returns to the lead track's length.
        for (MediaPlayer player : allPlayers()) player.seekTo(0);
        voiceProgress.setProgress(0);
        tvDuration.setText(formatTime(0));
        if (!isPlaySelfRecordAudio) {
            if (selfPlayer != null) selfPlayer.release();
            selfPlayer = null;
            MediaPlayer lead = leadPlayer();
            if (lead != null) mSongDurationSum = lead.getDuration();
            tvTotalDuration.setText(formatTime(mSongDurationSum));
        }
    }

    void stopTimer() {
        handler.removeCallbacks(timer);
    }

    private void updateProgress() {
        MediaPlayer lead = leadPlayer();
        if (lead == null) return;
        int duration = lead.getDuration();
        int position = lead.getCurrentPosition();
        // Progress is the percentage through the lead track: 90000 of 180000 ms gives 50. A zero
        // duration shows 0.
        voiceProgress.setProgress(duration > 0 ? (int) (position * 100L / duration) : 0);
        tvDuration.setText(formatTime(position));
    }

    private String formatTime(long millis) {
        // Negative input shows 00:00, and 185500 ms is 185 s, shown as 03:05. Minutes are not
        // capped at 59.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 保存一次练习（学生 PracticeRecord_saveNew，老师 PracticeRecordTeacher_saveNew），时长为本次录音或播放的秒数
     */
    void finishRecordAndGetScore() {
        // Recording screens report recordDuration; other screens report the timer's play time in
        // whole seconds, so 93500 ms gives 93.
        int duration = isRecordingView() ? recordDuration : (int) (playedMillis / 1000);
        // Cleared before the check, so each call reports play since the previous call. A
        // zero-second result is not sent.
        playedMillis = 0;
        if (duration <= 0) return;
        // The total is the song's length in whole seconds.
        int total = (int) (Math.max(mSongDurationSum, 0) / 1000);
        Observable<ResponseBase<RecordScoreBean>> observable = isStudent
                ? RetrofitClient.getInstance().getServiceApi().finishRecord(songId, duration, total)
                : RetrofitClient.getInstance().getServiceApi().recordTeacherSave(songId, duration, total);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<RecordScoreBean>>() {
                    // The save response is not used on either success or error.
                    @Override
                    protected void onSuccess(ResponseBase<RecordScoreBean> responseBase) {
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    protected void playSelfRecordAudioFinish() {
        // Resets only the UI and the timer. The recording player is kept, so the next play starts
        // it again.
        isPlaying = false;
        stopTimer();
        ibPause.setImageResource(getPlayingIcon());
        voiceProgress.setProgress(0);
        tvDuration.setText(formatTime(0));
    }

    void hideVolume() {
        llZou.setVisibility(View.GONE);
    }

    void onClickBack() {
        finish();
    }

    void onClickPause() {
        // Toggles on isPlaying, which playSound sets only after at least one player has started.
        if (isPlaying) {
            pauseSound();
        } else {
            playSound();
        }
    }

    void onClickReset() {
        // Reports the practice first, then pauses and rewinds every player.
        finishRecordAndGetScore();
        resetAudioPlayer();
    }

    void onClickVolume() {
        llZou.setVisibility(llZou.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onClickVariableSpeed() {
        llFramePinch.setVisibility(View.GONE);
        // The speed and pitch panels are exclusive: opening one hides the other.
        llFrameSpeed.setVisibility(llFrameSpeed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onClickVariablePitch() {
        llFrameSpeed.setVisibility(View.GONE);
        llFramePinch.setVisibility(llFramePinch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onClickSpeed(View view) {
        float step = view.getId() == com.valmeren.student.lib.R.id.ivSpeedAdd ? 0.1f : -0.1f;
        // Clamps, then rounds to one decimal to stop float drift. Five +0.1 steps from 1.0 land on
        // exactly 1.5, and a sixth step stays at 1.5.
        speed = Math.round(Math.min(SPEED_MAX, Math.max(SPEED_MIN, speed + step)) * 10) / 10f;
        tvSpeed.setText(String.format(Locale.getDefault(), "%.1f", speed));
        applyPlaybackParams();
    }

    void onClickPinch(View view) {
        int step = view.getId() == com.valmeren.student.lib.R.id.ivPinchAdd ? 1 : -1;
        // Clamped to -12..12 semitones.
        pinch = Math.min(PINCH_MAX, Math.max(-PINCH_MAX, pinch + step));
        tvPinch.setText(String.valueOf(pinch));
        applyPlaybackParams();
    }

    private void applyPlaybackParams() {
        // Changes made while paused, or while playing the recording, are only stored; playSound
        // applies them to the tracks on the next start.
        if (!isPlaying || isPlaySelfRecordAudio) return;
        for (MediaPlayer player : currentPlayers()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch((float) Math.pow(2, pinch / 12.0)));
        }
    }

    void showLoadingDialog() {
        // Created once and reused. It cannot be cancelled by the user, so only code dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While recording, playback continues through onPause; otherwise it pauses.
        if (isPlaying && !isRecording) pauseSound();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        dismissLoadingDialog();
        // The timer stops first, so no tick touches a released player. Then every track is
        // released, including any that never prepared, followed by the recording player.
        for (MediaPlayer player : trackPlayers) player.release();
        trackPlayers.clear();
        if (selfPlayer != null) selfPlayer.release();
        selfPlayer = null;
        // unbind nulls the bound views, which is what onSuccess detects through ibPause.
        unbinder.unbind();
        super.onDestroy();
    }
}
