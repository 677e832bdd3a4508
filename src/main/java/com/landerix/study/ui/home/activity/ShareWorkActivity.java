/*
 * Shows one of the student's works, plays its audio, opens its video and shares a link to it
 * through the Umeng share SDK. The intent's isRecord flag picks the source: either a recording
 * item or a homework entity, each read from the WORK_DETAILS extra, and several later methods
 * branch on which of the two is set. Audio goes through a single MediaPlayer that play creates on
 * the first tap; startPlay then toggles pause, while stop, onDestroy and a failed setup release
 * it. A Handler reposts refreshProgress every second to move the progress bar and time labels
 * while audio plays. Sharing depends on a storage permission flag that requestPermissionList sets
 * asynchronously.
 */
package com.landerix.study.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.landerix.study.R;
import com.landerix.study.app.ConstantValues;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.ShareDialog;
import com.landerix.study.views.StudentHorizontalProgressBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Locale;

public class ShareWorkActivity extends BaseMvpActivity implements ShareDialog.onShareOnClickListener {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mWork_photo_img)
    RoundedImageView mWorkPhotoImg;
    @BindView(R.id.mWork_headwear_img)
    ImageView mWorkHeadwearImg;
    @BindView(R.id.mWork_name_tv)
    TextView mWorkNameTv;
    @BindView(R.id.mWork_share_content)
    TextView mWorkShareContent;
    @BindView(R.id.shadow_img)
    ImageView shadowImg;
    @BindView(R.id.remark_no_tv)
    TextView remarkNoTv;
    @BindView(R.id.mWork_jiangbei_img)
    ImageView mWorkJiangbeiImg;
    @BindView(R.id.mWork_pingfen_liner)
    LinearLayout mWorkPingfenLiner;
    @BindView(R.id.mWork_share_play)
    ImageView mWorkSharePlay;
    @BindView(R.id.voiceProgress)
    StudentHorizontalProgressBar voiceProgress;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvTotalDuration)
    TextView tvTotalDuration;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.llRecordBtn)
    LinearLayout llRecordBtn;
    @BindView(R.id.m_video)
    LinearLayout mVideo;
    @BindView(R.id.mWork_linera)
    LinearLayout mWorkLinera;

    /**
     * Read from UserInstance in initView; its student info supplies the name, avatar, headwear
     * geometry and the id put into share links.
     */
    private UserInfo mUserInfo;
    /**
     * Set only when isRecord is false; holds the song name, audio path, optional video path, HTML
     * content and grade of a homework.
     */
    private WorkDetailsBean.EntityBean mWorkDetails;
    /**
     * Set only when isRecord is true, so exactly one of the two detail fields is non-null and code
     * reading both tests one of them for null or checks isRecord.
     */
    private CollectBean.PaginationBean.ResultListBean recordDetails;//录音作品
    private String tyep;
    /**
     * Null until the first play tap and again after stop, onDestroy or a failed setup; the play
     * button uses this null test to choose between building a player and toggling it.
     */
    private MediaPlayer mediaPlayer;
    private boolean isRecord;
    /**
     * Written by the permission subscriber and read on a share tap; because the request is
     * asynchronous, a tap before any result arrives sees false and only triggers another request.
     */
    private boolean isGrantedAll = false;
    /**
     * Created in initData; refreshProgress is posted to it and removed from it to start and stop
     * the progress loop.
     */
    private Handler mHandler;

    @Override
    protected void initData() {
        mHandler = new Handler();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("我的作品");
        //设置进度条颜色
        voiceProgress.setProgressColor(Color.parseColor("#5DD7ED"));
        voiceProgress.setPaintBackground(Color.parseColor("#A1A1A1"));
        mUserInfo = UserInstance.instance.getUserInfo();
        // Decides which bean type the WORK_DETAILS extra is cast to, so the sender must pair this
        // flag with the matching serialized object.
        isRecord = getIntent().getBooleanExtra("isRecord", false);
        if (isRecord) {
            recordDetails = (CollectBean.PaginationBean.ResultListBean) getIntent().getSerializableExtra("WORK_DETAILS");
        } else {
            // Only the homework branch reveals this block and fills it, since the name, content,
            // grade and avatar come from homework fields.
            mWorkLinera.setVisibility(View.VISIBLE);
            mWorkDetails = (WorkDetailsBean.EntityBean) getIntent().getSerializableExtra("WORK_DETAILS");
            setUserInfo();
        }
        // Asked here at start and again on a share tap if the flag is still false.
        requestPermissionList(this);
        mHeaderRightImg.setVisibility(View.VISIBLE);
        mHeaderRightImg.setImageResource(R.mipmap.icon_title_share);
        // Media controls are set up only for homework; for a recording these views keep the
        // visibility given by the layout.
        if (mWorkDetails != null) {
            if (!TextUtils.isEmpty(mWorkDetails.getVideoFilePath())) {
                mVideo.setVisibility(View.VISIBLE);
                mVideo.setBackgroundResource(R.mipmap.video_place_holder);
            }
            // No audio path hides both the progress row and the button row; any path shows them.
            if (TextUtils.isEmpty(mWorkDetails.getFilePath())) {
                llProgress.setVisibility(View.GONE);
                llRecordBtn.setVisibility(View.GONE);
            } else {
                llProgress.setVisibility(View.VISIBLE);
                llRecordBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setUserInfo() {
        mWorkNameTv.setText(mUserInfo.getStudentInfo().getRealName());
        // Homework text is HTML and is rendered through Html.fromHtml; when it is empty the
        // placeholder shows and the text view and its shadow are hidden.
        if (!TextUtils.isEmpty(mWorkDetails.getHomeworkContent())) {
            mWorkShareContent.setText(Html.fromHtml(mWorkDetails.getHomeworkContent()));
            remarkNoTv.setVisibility(View.GONE);
            mWorkShareContent.setVisibility(View.VISIBLE);
            shadowImg.setVisibility(View.VISIBLE);
        } else {
            remarkNoTv.setVisibility(View.VISIBLE);
            mWorkShareContent.setVisibility(View.GONE);
            shadowImg.setVisibility(View.GONE);
        }

        // Only grades 1 to 6 have a trophy icon in setGrade, so for 0, negatives or higher values
        // the rating row keeps its layout visibility.
        if (mWorkDetails.getHomeworkGrade() > 0 && mWorkDetails.getHomeworkGrade() <= 6) {
            mWorkPingfenLiner.setVisibility(View.VISIBLE);
            setGrade(mWorkDetails.getHomeworkGrade());
        }
        if (!TextUtils.isEmpty(mUserInfo.getStudentInfo().getPortraitImgUrl())) {
            ImageLoaderUtils.displaySexImage(
                    (mUserInfo.getStudentInfo().getPortraitImgUrl()) + "",
                    mWorkPhotoImg,
                    mUserInfo.getStudentInfo().getSex());
        } else {
            // Without a portrait URL a default picture is chosen by sex: 0 gives the boy image,
            // any other value the girl image.
            if (mUserInfo.getStudentInfo().getSex() == 0) {
                mWorkPhotoImg.setImageResource(R.mipmap.boy);
            } else {
                mWorkPhotoImg.setImageResource(R.mipmap.girl);
            }
        }
        // With headwear shown, the photo is shrunk and shifted to sit inside it: width, height and
        // both offsets are scaled to 68 percent before dip2px, so a width of 100 becomes
        // dip2px(68); the top margin gets 3 extra pixels after conversion.
        if (!TextUtils.isEmpty(mUserInfo.getStudentInfo().getHeadwearImgUrl())) {
            ImageLoaderUtils.displayImage(mUserInfo.getStudentInfo().getHeadwearImgUrl() + "", mWorkHeadwearImg);
            RelativeLayout.LayoutParams mImgParams = (RelativeLayout.LayoutParams) mWorkPhotoImg.getLayoutParams();
            mImgParams.width = DisplayUtil.dip2px(mUserInfo.getStudentInfo().getWidth() * 68 / 100);
            mImgParams.height = DisplayUtil.dip2px(mUserInfo.getStudentInfo().getWidth() * 68 / 100);
            mImgParams.setMargins(
                    DisplayUtil.dip2px(mUserInfo.getStudentInfo().getLeftOffset() * 68 / 100),
                    DisplayUtil.dip2px(mUserInfo.getStudentInfo().getTopOffset() * 68 / 100) + 3,
                    0, 0);
            mWorkPhotoImg.setLayoutParams(mImgParams);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; all the work on this screen happens in the activity itself.
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_share_work);
    }

    @OnClick({R.id.mGobackImg, R.id.mHeader_right_img, R.id.mWork_share_play,
            R.id.mWork_share_stop, R.id.m_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            // The share dialog opens only when the permission flag is set; otherwise the
            // permissions are requested again and the tap does nothing more.
            case R.id.mHeader_right_img:
                checkData();
                if (isGrantedAll) {
                    String name;
                    // The dialog is titled with the homework song name when a homework is loaded,
                    // else with the recording's.
                    if (mWorkDetails != null) {
                        name = mWorkDetails.getSongName();
                    } else {
                        name = recordDetails.getSongName();
                    }
                    ShareDialog mShareDialog = new ShareDialog(this, name);
                    mShareDialog.setCallback(this);
                    mShareDialog.show();
                } else {
                    requestPermissionList(this);
                }
                break;
            // The first tap builds and prepares a player under a loading dialog; later taps pause
            // or resume that same player through startPlay.
            case R.id.mWork_share_play:
                checkData();
                if (mediaPlayer == null) {
                    LoadingDialog.showDialogForLoading(this, "正在加载...", false);
                    play(isRecord ? (recordDetails.getFilePath()) + "" : (mWorkDetails.getFilePath()) + "");//播放
                } else {
                    startPlay();
                }
                break;
            // Resets the bar, icon and elapsed label to 00:00 and releases the player, so the next
            // play tap starts a fresh load from the start.
            case R.id.mWork_share_stop:
                voiceProgress.setProgress(0);
                mWorkSharePlay.setImageResource(R.mipmap.icon_work_share_play);
                tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
                stop();
                break;
            // Audio is stopped first so it does not keep playing under the video dialog; the video
            // path comes from the homework entity alone.
            case R.id.m_video:
                stop();
                mWorkSharePlay.setImageResource(R.mipmap.icon_work_share_play);
                String videoPath = (mWorkDetails.getVideoFilePath()) + "";
                WorkPlayDialog workPlayDialog = new WorkPlayDialog(this, videoPath, 1);
                workPlayDialog.show();
                break;
        }
    }

    private void checkData() {
        if (isRecord) {
            if (recordDetails == null || TextUtils.isEmpty(recordDetails.getFilePath())) {
                return;
            }
        } else {
            if (mWorkDetails == null || TextUtils.isEmpty(mWorkDetails.getFilePath())) {
                return;
            }
        }
    }

    @Override
    public void onShareOnClick(int type) {
        // Maps the dialog's buttons 1 to 4 to WeChat, WeChat Moments, QQ and Weibo; any other code
        // shares nothing.
        switch (type) {
            case 1://分享到微信
                share(SHARE_MEDIA.WEIXIN);
                break;
            case 2://分享到朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 3://分享到QQ
                share(SHARE_MEDIA.QQ);
                break;
            case 4://分享到微博
                share(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Builds a web-link share: recordings and homework use different URL builders, the homework
     * one also passing the homework type, and both pass the student id. The title is the song name
     * plus a fixed app suffix, the description is the student's real name plus a phrase naming the
     * kind of work, and the thumbnail is the app logo encoded as PNG. The outcome arrives at
     * umShareListener.
     */
    private void share(SHARE_MEDIA type) {
        int studentId = mUserInfo.getStudentInfo().getId();
        String nickname;
        String path;
        if (isRecord) {
            nickname = "小朋友的录音作品";
            path = ConstantValues.getRecordShareUrl(String.valueOf(recordDetails.getId()), studentId + "");
        } else {
            nickname = "小朋友的录音作业";
            path = ConstantValues.getShareUrl(String.valueOf(mWorkDetails.getId()), studentId + "", mWorkDetails.getHomeWorkType() + "");
        }
        UMWeb web = new UMWeb(path);
        Log.i("TAG", "share: " + path);
        web.setTitle((mWorkDetails != null ? mWorkDetails.getSongName() : recordDetails.getSongName()) + "|四季交响(学生端)");//标题
        web.setDescription(mUserInfo.getStudentInfo().getRealName() + nickname);
        UMImage thumb = new UMImage(this, R.mipmap.log);  //缩略图
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        web.setThumb(thumb);
        new ShareAction(this)
                .setPlatform(type)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Reports the share outcome with a short toast for success, failure and cancel; onStart shows
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(ShareWorkActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.customMsgToastShort(ShareWorkActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(ShareWorkActivity.this, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can finish a share that went through another app
        // and then call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected void play(String url) {
        try {
            // A new player on each call; the one caller here runs this only while mediaPlayer is
            // null, so no earlier instance is replaced.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous: the prepared listener hides the loading dialog,
            // switches the icon to pause, starts the progress loop and only then starts playback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LoadingDialog.cancelDialogForLoading();
                    mWorkSharePlay.setImageResource(R.mipmap.button_timeout_student);
                    mHandler.postDelayed(refreshProgress, 0);
                    mediaPlayer.start();
                }
            });
            // On a natural end the UI resets but the player is kept, so the next tap goes to
            // startPlay, and starting a completed MediaPlayer plays again from the beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playCompletion();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LoadingDialog.cancelDialogForLoading();
                    playCompletion();
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If setup throws, the half-built instance is released and cleared. The next tap
            // therefore goes to play rather than startPlay.
            LoadingDialog.cancelDialogForLoading();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playCompletion();
            ToastUtil.customMsgToastShort(this, "播放失败");
        }
    }

    private Runnable refreshProgress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && voiceProgress != null) {
                // Fraction of the track played, scaled to a percentage: 30000 ms of 120000 ms
                // gives 0.25, shown as 25.
                float pro = ((float) mediaPlayer.getCurrentPosition()) * 1.0f / mediaPlayer.getDuration();
                voiceProgress.setProgress((int) (pro * 100));

                // This holds whole seconds. For example, 83500 ms gives 83 s,
                // which is shown as 01:23.
                int totalSeconds = mediaPlayer.getCurrentPosition() / 1000;
                int seconds = totalSeconds % 60;
                int minute = totalSeconds / 60;
                if (minute >= 0 && seconds >= 0) {
                    tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, seconds));
                }
                // The same split for the full length: 245000 ms gives 245 s, shown as 04:05.
                totalSeconds = mediaPlayer.getDuration() / 1000;
                seconds = totalSeconds % 60;
                minute = totalSeconds / 60;
                if (minute >= 0 && seconds >= 0) {
                    tvTotalDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, seconds));
                }

                // Once the activity is destroyed the loop ends here instead of reposting itself.
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
            }
            // Reposts once a second; pause, stop, completion and onDestroy end the loop with
            // removeCallbacks.
            mHandler.postDelayed(refreshProgress, 1000);
        }
    };

    /**
     * Toggles an existing player: starts it with the progress loop and pause icon, or pauses it,
     * stops the loop and shows the play icon; mediaPlayer must be non-null here.
     */
    private void startPlay() {
        if (!mediaPlayer.isPlaying()) {
            mHandler.postDelayed(refreshProgress, 0);
            mWorkSharePlay.setImageResource(R.mipmap.button_timeout_student);
            mediaPlayer.start();
        } else {
            mHandler.removeCallbacks(refreshProgress);
            mWorkSharePlay.setImageResource(R.mipmap.icon_work_share_play);
            mediaPlayer.pause();
        }
    }

    //停止播放
    protected void stop() {
        // The pending refresh is removed before release so the runnable does not run against a
        // player that has been released and cleared.
        if (mediaPlayer != null) {
            mHandler.removeCallbacks(refreshProgress);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Same teardown as stop, done before super.onDestroy so no refresh is left queued on the
        // handler after the activity goes.
        if (mediaPlayer != null) {
            mHandler.removeCallbacks(refreshProgress);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Maps grades 1 to 6 to trophy icons, grades 4 to 6 using the _jia variants of the icons for 1
     * to 3; any other value leaves the image unchanged.
     */
    private void setGrade(int grade) {
        switch (grade) {
            case 1:
                mWorkJiangbeiImg.setImageResource(R.mipmap.icon_trophy_excellent);
                break;
            case 2:
                mWorkJiangbeiImg.setImageResource(R.mipmap.icon_trophy_good);
                break;
            case 3:
                mWorkJiangbeiImg.setImageResource(R.mipmap.icon_trophy_medium);
                break;
            case 4:
                mWorkJiangbeiImg.setImageResource(R.mipmap.icon_trophy_excellent_jia);
                break;
            case 5:
                mWorkJiangbeiImg.setImageResource(R.mipmap.icon_trophy_good_jia);
                break;
            case 6:
                mWorkJiangbeiImg.setImageResource(R.mipmap.icon_trophy_medium_jia);
                break;
        }
    }

    /**
     * Returns the audio controls to their idle look without touching the player itself: loop
     * stopped, play icon, 00:00 and an empty bar.
     */
    private void playCompletion() {
        mHandler.removeCallbacks(refreshProgress);
        mWorkSharePlay.setImageResource(R.mipmap.icon_work_share_play);
        tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        voiceProgress.setProgress(0);
    }

    /**
     * 动态申请权限
     */
    private void requestPermissionList(Activity activity) {
        // Requests both storage permissions with requestEach; onSuccess and onComplete set the
        // flag true and onError sets it false, so whichever of these callbacks runs last decides
        // its value.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission result) {
                        isGrantedAll = true;
                    }

                    @Override
                    protected void onError(String error, String error_description) {
                        isGrantedAll = false;
                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = true;
                    }
                });
    }
}
