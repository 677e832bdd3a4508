/*
 * Drives the recording variant of the practice screen. It asks for microphone permission on create
 * and closes itself if that is refused. The user can then toggle recording, which restarts the
 * accompaniment, shows a running mm:ss counter and records audio for the song. Stopping, whether
 * by tap or because playback ends, scores the take and then either shows the upload button or
 * opens an upload dialog. The per-song record file path decides whether the play-back switch and
 * upload button appear, what plays back and what gets uploaded; shared playback and view state is
 * inherited from the base activity.
 */
package com.valmeren.student.lib.biz.practice;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.common.UploadRecordDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.AudioRecordUtils;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PracticeRecordMainActivity extends PracticeBaseActivity {
	private static final String TAG = "com.valmeren.student.lib.biz.practice.PracticeRecordMainActivity";
	private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
	/**
	 * Stays false until the permission callback reports a grant; onClickRecording refuses to start
	 * while it is false.
	 */
	private boolean permissionToRecordAccepted = false;
	private String[] permissions = {Manifest.permission.RECORD_AUDIO};

	@BindView(R2.id.tvRecording)
	TextView tvRecording;
	@BindView(R2.id.llPlaySwitch)
	LinearLayout llPlaySwitch;
	@BindView(R2.id.toolbarSubTitle)
	TextView toolbarSubTitle;
	@BindView(R2.id.btnUploadJob)
	ImageButton btnUploadJob;
	AudioRecordUtils audioRecord;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("TAG", "onCreate: " + songId);
		//动态获取录音权限
		ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);

		showOrHidePlaySwitch();

		// Acts as a 20-second (20,000 ms) watchdog: if the song still has not loaded, it closes
		// the screen; otherwise it dismisses a progress dialog that is still showing and shows a
		// load-failed toast. The null and DESTROYED checks skip the work once the views are
		// unbound or the activity is gone.
		btnUploadJob.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (btnUploadJob == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
				if (!isLoadSucceed) {
					finish();
				} else {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						ToastUtil.customToastLong(getApplicationContext(), "加载失败");
					}
				}
			}
		}, 20 * 1000);

		//导唱音量大于0时就不隐藏勾号
		if (zhuZouVolume <= 0) {
			checkboxZhuZou.setChecked(false);
		}

		if (zhuZouVolume2 <= 0) {
			checkboxZhuZou2.setChecked(false);
		}
		if (banZouVolume <= 0)
			checkboxBanZou.setChecked(false);

	}

	/**
	 * The button is visible only when the per-song record file exists, a homework is attached
	 * (homeworkId > 0) and no recording is in progress; if the first two hold while recording,
	 * visibility is left unchanged. The icon then follows the homework state: 0 gives the upload
	 * image, 1 the overwrite image, and any other value keeps the current one.
	 */
	private void showOrHideUploadJob() {
		//录音文件存在并且有作业时，才会显示“上传作业”按钮
		if (new File(AudioRecordUtils.getRecordFile(songId)).exists() && homeworkId > 0) {
			if (!isRecording) btnUploadJob.setVisibility(View.VISIBLE);
		} else {
			btnUploadJob.setVisibility(View.GONE);
		}
		if (songDetail != null) {
			switch (songDetail.getHomeworkState()) {
				case 0://未完成
					btnUploadJob.setImageResource(R.drawable.button_uploadjob);
					break;
				case 1://已完成
					btnUploadJob.setImageResource(R.drawable.button_overwriteuploadjobs);
					break;
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
			permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
		}
		// This check runs for any request code, so a result for another request that arrives while
		// the flag is still false also closes the screen.
		if (!permissionToRecordAccepted) {
			finish();
		}
	}

	/**
	 * Ticks the elapsed-time label while recording; it is created on start, then cancelled and
	 * nulled on stop.
	 */
	private CountDownTimer countDownTimer;

	@Override
	int getLayoutId() {
		return R.layout.lib_practice_record_main_activity;
	}

	@Override
	int getPlayingIcon() {
		return R.drawable.button_playing;
	}

	@Override
	int getPausedIcon() {
		return R.drawable.selector_voice_pause;
	}


	@Override
	int getZhuZouIcon() {
		return R.drawable.selector_zhuzou_checkbox_bg_record;
	}

	@Override
	int getZhuZou1Icon() {
		return R.drawable.selector_zhuzou1_checkbox_bg_record;
	}

	@Override
	int getZhuZou2Icon() {
		return R.drawable.selector_zhuzou2_checkbox_bg_record;
	}

	@Override
	int getBznZouIcon() {
		return R.drawable.selector_banzou_checkbox_bg_record;
	}

	@Override
	int getProgressColor() {
		return Color.parseColor("#5ed5eb");
	}

	@Override
	String getSelfRecordAudioPath() {
		return AudioRecordUtils.getRecordFile(songId);
	}

	/**
	 * Runs after the song loads, so songDetail's homework state can pick the upload button's icon.
	 */
	@Override
	void loadSongFinish() {
		showOrHideUploadJob();
	}

	@Override
	boolean isRecordingView() {
		return true;
	}

	/**
	 * When playback ends mid-recording, toggling through onClickRecording stops the recorder and
	 * runs the full stop path (score, reset, upload prompt); otherwise only scoring and reset run.
	 */
	@Override
	void onPlayFinish() {
		//自动模拟点击,播放完毕后，录制结束，
		if (isRecording)
			onClickRecording();
		else {
			finishRecordAndGetScore();
			resetAudioPlayer();
		}
	}

	@Override
	void onClickRecording() {
		isPlaySelfRecordAudio = false;
		// Both guards return before isRecording flips, so a refused tap leaves the recording state
		// untouched.
		if (!permissionToRecordAccepted) {
			ToastUtil.customToastLong(this, "录音权限被关闭，请开启");
			return;
		}
		if (songId <= 0) {
			ToastUtil.customToastLong(this, "加载失败");
			return;
		}

		isRecording = !isRecording;
		if (audioRecord == null) {
			audioRecord = new AudioRecordUtils();
		}
		if (isRecording) {
			libToolBarTitle.setText("录音中");
			btnUploadJob.setVisibility(View.GONE);
			audioRecord.startRecording(songId);
			voiceProgress.setEnable(false);
			btnUploadJob.setEnabled(false);
		} else {
			// Stopping reads the title from songDetail's entity, so songDetail must be loaded by
			// then.
			libToolBarTitle.setText(songDetail.getEntity().getName());
			// The button is forced visible here, but showOrHideUploadJob below may hide it again
			// when there is no record file or no homework.
			btnUploadJob.setVisibility(View.VISIBLE);
			audioRecord.stopRecording();
			voiceProgress.setEnable(true);
			btnUploadJob.setEnabled(true);
			ibPause.setImageResource(getPlayingIcon());
		}
		disableOrEnableButtonsOnRecording(!isRecording);
		tvRecording.setText(isRecording ? "停止录音" : "开始录音");
		ibRecording.setImageResource(isRecording ? R.drawable.button_stoprecording : R.drawable.button_startrecording);
		showOrHidePlaySwitch();
		showOrHideUploadJob();
		// On start, the duration is zeroed, the label shows 00:00, the counter begins and the
		// player is reset before playing again.
		if (isRecording) {
			this.recordDuration = 0;
			toolbarSubTitle.setVisibility(View.VISIBLE);
			toolbarSubTitle.setText("00:00");
			startCountDown();
			resetAudioPlayer();
			playSound();
			// 伴奏进度条设为歌曲音量
			banZouProgress.setProgress((int) songVolume);
		} else {
			finishRecordAndGetScore();
			resetAudioPlayer();
			toolbarSubTitle.setVisibility(View.GONE);
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
			//停止录音后，上传按钮未显示时弹出上传对话框
			if (btnUploadJob.getVisibility() == View.GONE) {
				// For example, with homeworkId 0, showOrHideUploadJob has hidden the button, so
				// the user gets the upload dialog instead.
				UploadRecordDialog dialog = new UploadRecordDialog(this, songId, songDetail.getEntity().getName());
				dialog.show();
			}
		}
	}

	/**
	 * Speed and pitch panels are only ever hidden here: a VISIBLE panel becomes INVISIBLE whatever
	 * enable is, so re-enabling restores the buttons but not the panels.
	 */
	void disableOrEnableButtonsOnRecording(boolean enable) {
		ibReset.setEnabled(enable);
		ibPause.setEnabled(enable);
		ibVariableSpeed.setEnabled(enable);
		ibVariablePitch.setEnabled(enable);
		llFrameSpeed.setVisibility(llFrameSpeed.getVisibility() == View.VISIBLE ? View.INVISIBLE : llFrameSpeed.getVisibility());
		llFramePinch.setVisibility(llFramePinch.getVisibility() == View.VISIBLE ? View.INVISIBLE : llFramePinch.getVisibility());
	}

	private void showOrHidePlaySwitch() {
		//如果正在录制中，让播放原唱和播放伴奏的布局消失不显示
		if (isRecording) {
			llPlaySwitch.setVisibility(View.GONE);
			return;
		}
		if (new File(AudioRecordUtils.getRecordFile(songId)).exists()) {
			llPlaySwitch.setVisibility(View.VISIBLE);
		} else {
			llPlaySwitch.setVisibility(View.GONE);
		}
	}

	@OnClick(R2.id.ibPlayRecord)
	void onClickPlayRecord() {
		hideVolume();
		checkboxZhuZou.setVisibility(checkboxZhuZou.getVisibility() == View.VISIBLE ? View.INVISIBLE : checkboxZhuZou.getVisibility());
		checkboxZhuZou2.setVisibility(checkboxZhuZou2.getVisibility() == View.VISIBLE ? View.INVISIBLE : checkboxZhuZou2.getVisibility());
		checkboxBanZou.setVisibility(checkboxBanZou.getVisibility() == View.VISIBLE ? View.INVISIBLE : checkboxBanZou.getVisibility());

		mSongDurationSum = -1;//只播放录音文件，总时长设为-1
		stopTimer();
		isPlaySelfRecordAudio = true;
		resetAudioPlayer();
		playSound();
	}

	@Override
	protected void playSelfRecordAudioFinish() {
		super.playSelfRecordAudioFinish();
	}

	@Override
	void onClickPause() {
		super.onClickPause();
	}

	@OnClick(R2.id.ibPlayZhuBanZou)
	void onClickZhuBanZou() {
		isPlaySelfRecordAudio = false;
		resetAudioPlayer();
		playSound();
		hideVolume();
		ibVariableSpeed.setEnabled(true);
		ibVariablePitch.setEnabled(true);
	}

	private void startCountDown() {
		//录音最多20分钟
		countDownTimer = new CountDownTimer(20 * 60 * 1000, 1000) {
			@Override
			public void onTick(long l) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The label may already have been cleared by unbind when a tick lands, in
						// which case the tick is skipped.
						if (toolbarSubTitle != null) {
							recordDuration += 1;
							int minute = recordDuration / 60;
							int second = recordDuration - minute * 60;
							toolbarSubTitle.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
						}
					}
				});
			}

			// Nothing happens at the 20-minute limit: the counter stops, and this timer does not
			// stop the recorder.
			@Override
			public void onFinish() {
			}
		};
		countDownTimer.start();
	}

	@OnClick(R2.id.btnUploadJob)
	void onClickUpload() {
		// When the record file is missing, nothing is uploaded and nothing is shown. Otherwise the
		// request is a multipart form: the file under the field name upload, plus text parts for
		// the type, path, suffix, homework id, return source and homework category.
		final File file = new File(AudioRecordUtils.getRecordFile(songId));
		if (file.exists()) {
			showLoadingDialog();
			RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
			RequestBody fileType = RequestBody.create(MediaType.parse("text/plain"), "audio/mpeg");
			RequestBody path = RequestBody.create(MediaType.parse("text/plain"), "record/");
			RequestBody suffix = RequestBody.create(MediaType.parse("text/plain"), "m4a");
			RequestBody homeworkId1 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homeworkId));
			RequestBody returnSource = RequestBody.create(MediaType.parse("text/plain"), "2");
			RequestBody homeworkCate = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homeworkType));
			// The call runs on the IO scheduler and results arrive on the main thread. On success,
			// the icon switches to overwrite and the homework state is set to 1, so a later
			// showOrHideUploadJob keeps that icon; the loading dialog is dismissed on error or on
			// completion.
			RetrofitClient.getInstance().getServiceApi().uploadRecordFileNew(body, fileType, path, suffix, homeworkId1, returnSource, homeworkCate)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new BaseSubscriber<ResponseBase>() {
						@Override
						protected void onSuccess(ResponseBase responseBase) {
							btnUploadJob.setImageResource(R.drawable.button_overwriteuploadjobs);
							songDetail.setHomeworkState(1);
							ToastUtil.customToastLong(getApplicationContext(), "上传成功");
						}

						@Override
						protected void onError(String operation, String errMsg) {
							dismissLoadingDialog();
						}

						@Override
						public void onComplete() {
							dismissLoadingDialog();
						}
					});
		}
	}

	@Override
	boolean autoStart() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// Stops an active recording before the base teardown so the recorder is not left running
		// after the activity ends.
		if (isRecording && audioRecord != null) {
			audioRecord.stopRecording();
			isRecording = false;
		}
		super.onDestroy();
	}
}
