/*
 * Shows the details of one homework assignment and lets the student practise its song, upload a
 * video, view attached pictures, play attached media and share the result. initView reads the
 * homework id, homework type and read flag from the Intent, initData asks the presenter for the
 * video time limit, and every onResume asks for the homework details. Those details come back
 * through getWorkDetails, which sets entity, tyep and the picture, recording and video URLs that
 * the click handlers read later. A recorded or picked video comes back through onActivityResult
 * and goes to onClickUpload, which reloads the details once the upload succeeds. One MediaPlayer
 * and its prepared flag are shared by the recording button, the player callbacks, resetPlay and
 * onPause.
 */
package com.landerix.study.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.MembersExpired;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.student.lib.utils.UserInstance;
import com.valmeren.student.lib.video.VideoLocalAllActivity;
import com.valmeren.student.lib.video.VideoRecorderActivity;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.landerix.study.R;
import com.landerix.study.app.ConstantValues;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.home.presenter.WorkDetailsPresenter;
import com.landerix.study.ui.home.view.WorkDetailsView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.ShareDialog;
import com.landerix.study.views.WorkPictureDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 作业单的详情
 */
public class WorkDetailsActivity extends BaseMvpActivity<WorkDetailsView, WorkDetailsPresenter> implements WorkDetailsView, ShareDialog.onShareOnClickListener, OnCountDownDismissListener {


    @BindView(R.id.mWork_name_tv)
    TextView mWorkNameTv;
    @BindView(R.id.mWork_time_tv)
    TextView mWorkTimeTv;
    @BindView(R.id.mWork_teacher_tv)
    TextView mWorkTeacherTv;
    @BindView(R.id.mWork_book_tv)
    TextView mWorkBookTv;
    @BindView(R.id.mWork_require_tv)
    TextView mWorkRequireTv;
    @BindView(R.id.mWork_music_tv)
    TextView mWorkMusicTv;
    @BindView(R.id.mWork_price_tv)
    TextView mWorkPriceTv;
    @BindView(R.id.mWork_price)
    TextView mWorkPrice;
    @BindView(R.id.mWork_check_tv)
    TextView mWorkCheckTv;
    @BindView(R.id.mWork_work_tv)
    TextView mWorkWorkTv;
    @BindView(R.id.mWork_remark_tv)
    TextView mWorkRemarkTv;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mMine_touxiang_Img)
    RoundedImageView mMineTouxiangImg;
    @BindView(R.id.mWork_photo_btn)
    ImageView mWorkPhotoBtn;
    @BindView(R.id.mWork_record_btn)
    ImageView mWorkRecordBtn;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mWork_play_img)
    CheckBox mWorkPlayImg;
    @BindView(R.id.mWork_record_tv)
    TextView mWorkRecordTv;
    @BindView(R.id.mWork_grade_tv)
    TextView mWorkGradeTv;
    @BindView(R.id.mWork_visibility)
    View mWorkVisibility;
    @BindView(R.id.exercise_num_tv)
    TextView mExerciseNumTv;
    @BindView(R.id.mWork_is_comment)
    ImageView mWorkIsComment;
    @BindView(R.id.mWork_play_btn)
    ImageView mWorkPlayBtn;
    @BindView(R.id.mWork_share_btn)
    ImageView mWork_share_btn;


    /**
     * Request code for VideoRecorderActivity. onActivityResult accepts it only together with
     * RESULT_OK and reads the video from the "path" extra.
     */
    private static final int REQUEST_VIDEO = 99;
    /**
     * Request code for VideoLocalAllActivity. The result code picks the extra: 11 reads
     * "video_path" and 123 reads "path".
     */
    private static final int REQUEST_SELECT_VIDEO = 66;

    /**
     * Homework id from the Intent, 0 if the extra is missing. It keys every details request and is
     * sent as the homeworkId field of the upload.
     */
    private int id;

    /**
     * Rebuilt on each setPictureAndRecord call that gets a non-null list. It stays null until
     * then, and the picture button returns early while it is null.
     */
    private List<String> pictureUrls;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;

    /**
     * Defaults to 1 when the Intent has no extra. It is passed to the presenter, the share URL,
     * the practice screen and the upload.
     */
    private int homeworkType = 1;//作业类型

    /**
     * Written only by the RxPermissions subscriber in requestPermissionList. The record panel and
     * the share dialog open only while it is true; otherwise a tap asks for the permissions again.
     */
    private boolean
            isGrantedAll = false;

    /**
     * setPictureAndRecord overwrites these only when the file list holds a file of that type. A
     * URL from an earlier load therefore stays if a later list has no such file.
     */
    private String recordUrl = null, playUrl = "";
    /**
     * Null until the first getWorkDetails call, so click handlers that read it check for null
     * first.
     */
    WorkDetailsBean.EntityBean entity;
    /**
     * Set to "不显示", "待完成" or "已完成" by getWorkDetails. It is not assigned when songId is "0", so it
     * keeps its earlier value, null on the first load, and the check button then returns early.
     */
    private String tyep; //作业完成状态
    private String studentMainId; //学生主 Id


    /**
     * Starts at 1 and is replaced by the configured value in getConfigTime. It is passed as
     * STUDENT_VIDEO_TIME to both video screens.
     */
    private int studentVideoTime = 1;

    @Override
    protected void initData() {
        // The answer arrives asynchronously in getConfigTime. A video screen opened before that
        // answer gets the default time of 1.
        mPresenter.ConfigPlwConfig();
    }

    /**
     * Read flag from the Intent. It is forwarded unchanged on every details request.
     */
    private boolean read;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // Permissions are requested here at start-up so that isGrantedAll is usually settled
        // before the user taps record or share. setUpAnimation runs first because the panel show
        // and hide methods need the loaded animations.
        setStatus();
        mSeriesNoSale.setText("作业详情");
        id = getIntent().getIntExtra("id", 0);
        homeworkType = getIntent().getIntExtra("homeworkType", 1);
        read = getIntent().getBooleanExtra("read", false);
        studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
        setUpAnimation();
        requestPermissionList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched on every resume, not only once. Coming back from practice, recording
        // or sharing therefore shows the current status.
        mPresenter.getHomeWrokDetais(id, read, homeworkType);
        MobclickAgent.onPageStart("作业详情页");
        MobclickAgent.onResume(WorkDetailsActivity.this);
    }

    @BindView(R.id.ll_Share)
    LinearLayout llShare;
    /**
     * These four animations are loaded once in setUpAnimation and reused for the mask and the
     * bottom panel.
     */
    Animation fade_in;
    Animation fade_out;
    Animation out_to_bottom;
    Animation in_from_bottom;
    @BindView(R.id.shoplist_v_mask)
    View shopListMaskView;

    /**
     * Must run before showFiltrateView or hideFiltrateView. Both pass these fields to
     * startAnimation.
     */
    private void setUpAnimation() {
        fade_in = AnimationUtils.loadAnimation(this, R.anim.common_fade_in);
        fade_out = AnimationUtils.loadAnimation(this, R.anim.common_fade_out);
        out_to_bottom = AnimationUtils.loadAnimation(this, R.anim.common_out_to_bottom);
        in_from_bottom = AnimationUtils.loadAnimation(this, R.anim.common_in_from_bottom);
    }


    /**
     * Fades in the dim mask and slides the panel up from the bottom. The panel is made visible
     * before its animation starts so the slide is drawn.
     */
    private void showFiltrateView(View filtrateView) {
        shopListMaskView.clearAnimation();
        shopListMaskView.startAnimation(fade_in);
        shopListMaskView.setVisibility(View.VISIBLE);
        filtrateView.clearAnimation();
        filtrateView.setVisibility(View.VISIBLE);
        filtrateView.startAnimation(in_from_bottom);

    }

    /**
     * Both views are set GONE at once while their exit animations start. A tap on the mask or the
     * cancel button leads here.
     */
    private void hideFiltrateView(View filtrateView) {
        shopListMaskView.clearAnimation();
        shopListMaskView.startAnimation(fade_out);
        shopListMaskView.setVisibility(View.GONE);
        filtrateView.clearAnimation();
        filtrateView.setVisibility(View.GONE);
        filtrateView.startAnimation(out_to_bottom);
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_work_details);

    }

    @Override
    protected WorkDetailsPresenter createPresenter() {
        return new WorkDetailsPresenter();
    }


    @OnClick({R.id.mGobackImg, R.id.mWork_check_tv, R.id.mWork_music_tv, R.id.mWork_photo_btn, R.id.mWork_play_btn, R.id.mWork_record_btn,
            R.id.mWork_record_tv, R.id.mWork_play_img, R.id.mWork_share_btn, R.id.shoplist_v_mask, R.id.btn_camera, R.id.btn_photo, R.id.btn_cancel})
    public void onClick(View v) {
        // One Bundle per click. It is filled only by the branches that open another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            // With tyep "不显示", the tap reports the homework through homeworkNewv, and workComplete
            // reloads on success. Any other status goes through checkDredgeState, which either
            // offers the course dialog or opens practice.
            case R.id.mWork_check_tv:

                if (entity == null) {
                    return;
                }
                if (TextUtils.isEmpty(tyep)) {
                    return;
                }
                UmengEvent.songNameType(2, entity.getSongName());

                if (tyep.equals("不显示")) {
                    mPresenter.homeworkNewv(entity.getId());
                } else {

                    // Clears the play CheckBox so it does not stay checked when the user leaves
                    // for practice.
                    mWorkPlayImg.setChecked(false);

                    //0:展示开通课程弹框 否则进入练习
                    checkDredgeState(entity.getPermissionType(), entity.getMyOrder());
                }


                break;
            case R.id.mWork_music_tv:
                // songId "0" or empty means there is no song to practise. onDismissListener would
                // also fail to parse such an id as a long.
                if (entity == null || TextUtils.isEmpty(entity.getSongId()) || entity.getSongId().equals("0")) {
                    return;
                }
                UmengEvent.songNameType(1, entity.getSongName());
                checkDredgeState(entity.getPermissionType(), entity.getMyOrder());

                break;
            case R.id.mWork_photo_btn:             //点击查看图片
                // pictureUrls is null until details with a file list have arrived.
                if (pictureUrls == null) {
                    return;
                }
                new WorkPictureDialog(WorkDetailsActivity.this, pictureUrls).show();
                break;
            case R.id.mWork_play_btn:           //播放录像
                // Stops and releases any recording playback first and resets its icon, so audio
                // and video never play together. playUrl may be "" when no video file was
                // attached.
                resetPlay();
                mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record);
                new WorkPlayDialog(this, "" + playUrl, 1).show();
                break;
            case R.id.mWork_record_btn:         //播放录音
                if (TextUtils.isEmpty(recordUrl)) {
                    return;
                }
                // The first tap builds the player and shows the stop icon at once. Playback starts
                // only when onPrepared fires. Later taps, once prepared, go through startPlay,
                // which switches between pause and resume.
                if (mediaPlayer == null) {
                    mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record_stop);
                    crateMediaPlayer("" + recordUrl);
                } else if (prepared) {
                    startPlay();
                }
                break;
            case R.id.mWork_record_tv:
                // The bottom panel offers camera recording, picking a local video or cancel.
                if (isGrantedAll) {
                    showFiltrateView(llShare);
                } else {
                    requestPermissionList(WorkDetailsActivity.this);
                }
                break;
            case R.id.mWork_play_img: //点击播放作业  展示作业分享页面
                // Passes the whole entity, with homeworkType written into it, to ShareWorkActivity
                // under WORK_DETAILS. WORK_TYPE is always 1 here.
                mWorkPlayImg.setChecked(false);

                if (entity != null) {
                    entity.setHomeWorkType(homeworkType);
                    bundle.putSerializable("WORK_TYPE", 1);
                    bundle.putSerializable("WORK_DETAILS", entity);
                    startActivity(ShareWorkActivity.class, bundle);
                }
                break;
            case R.id.mWork_share_btn: //分享
                if (entity == null) {
                    return;
                }
                // The chosen platform comes back through onShareOnClick, because the dialog gets
                // this activity as its callback.
                if (isGrantedAll) {
                    String songName = entity.getSongName();
                    ShareDialog dialog = new ShareDialog(this, songName);
                    dialog.setCallback(this);
                    dialog.show();
                } else {
                    requestPermissionList(WorkDetailsActivity.this);
                }

                break;
            // Tapping the dim mask closes the panel the same way as the cancel button.
            case R.id.shoplist_v_mask:
            case R.id.btn_cancel:
                hideFiltrateView(llShare);
                break;
            case R.id.btn_camera:
                // The recorder is opened before the panel is hidden. The recorded video comes back
                // through onActivityResult with REQUEST_VIDEO.
                bundle.putInt("STUDENT_VIDEO_TIME", studentVideoTime);
                startActivityForResult(VideoRecorderActivity.class, bundle, REQUEST_VIDEO);
                hideFiltrateView(llShare);
                break;
            case R.id.btn_photo:
                // STUDENT_VIDEO_TYPE 1 is sent only to the local video picker. Its result uses
                // REQUEST_SELECT_VIDEO.
                bundle.putInt("STUDENT_VIDEO_TYPE", 1);
                bundle.putInt("STUDENT_VIDEO_TIME", studentVideoTime);
                startActivityForResult(VideoLocalAllActivity.class, bundle, REQUEST_SELECT_VIDEO);
                hideFiltrateView(llShare);
                break;
        }

    }


    /**
     * Null means there is no player. It is created by crateMediaPlayer and set back to null by
     * resetPlay, by onPause and by the IOException path.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Becomes true only in onPrepared. The record button checks it so startPlay never runs on a
     * player that is still preparing.
     */
    private boolean prepared;

    // 初始化播放器
    private void crateMediaPlayer(String url) {
        // When a player already exists the call does nothing, so repeated taps cannot build a
        // second one.
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            prepared = false;
            //设置播放的码流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // 设置播放的路径
                mediaPlayer.setDataSource(url);
                // Preparation runs asynchronously. Playback starts in onPrepared, and the stop
                // icon stays on the button in the meantime.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        prepared = true;
                        startPlay();
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "开始播放");
                    }
                });

                // Releases the player on error so the next tap builds a fresh one and tries the
                // URL again.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record);
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "播放失败");
                        resetPlay();
                        return false;
                    }
                });

                // The player stays non-null and prepared after completion. The next tap goes
                // through startPlay, which starts playback again because isPlaying is false.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "播放完成");
                        mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record);
                    }
                });

            } catch (IOException e) {
                // setDataSource failed, so the player is released and nulled and the icon
                // restored. The next tap can retry.
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record);
            }
        }
    }


    /**
     * Toggles playback: it starts or resumes when paused or finished and pauses when playing. The
     * caller must pass a non-null, prepared player.
     */
    private void startPlay() {
        if (!mediaPlayer.isPlaying()) {
            mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record_stop);
            mediaPlayer.start();
        } else {
            mWorkRecordBtn.setImageResource(R.mipmap.icon_work_record);
            mediaPlayer.pause();
        }
    }

    /**
     * Does not reset prepared. crateMediaPlayer sets it back to false when it builds the next
     * player.
     */
    private void resetPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here keeps the recording from playing on in the background. The next tap on
        // the recording button builds a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MobclickAgent.onPageEnd("作业详情页");
        MobclickAgent.onPause(WorkDetailsActivity.this);
    }

    @Override
    public void showProgress() {
        // The third argument, true, is passed on to LoadingDialog unchanged.
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();

    }

    @Override
    public void getWorkDetails(WorkDetailsBean bean) {
        // A null result is ignored, and the screen keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        entity = bean.getEntity();
        // Prefixing with "" turns a null image URL into the text "null" instead of passing null to
        // Glide.
        Glide.with(WorkDetailsActivity.this).load("" + entity.getCourseImgUrl()).into(mMineTouxiangImg);
        mWorkNameTv.setText(entity.getCourseType());
        mWorkTimeTv.setText(entity.getCreateTm());
        mWorkTeacherTv.setText(entity.getTeacherName());
        mWorkBookTv.setText(entity.getTextbookName());
        mWorkRequireTv.setText(entity.getHomeworkDescribe());
        mExerciseNumTv.setText(entity.getPracticeTimes());

        if (!TextUtils.isEmpty(entity.getHomeworkContent())) {
            // homeworkContent is rendered as HTML. An empty value clears the text.
            mWorkRemarkTv.setText(Html.fromHtml(entity.getHomeworkContent()));
        } else {
            mWorkRemarkTv.setText("");
        }

        if (TextUtils.isEmpty(entity.getSongName())) {
            mWorkMusicTv.setText("");
        } else {
            // The song name is wrapped in <u> so it shows underlined as a tappable link.
            mWorkMusicTv.setText(Html.fromHtml("<u>" + entity.getSongName() + "</u>"));
        }

        // songId "0" gives a fixed finished layout with no price, check or play controls.
        // Otherwise tyep is derived: songId "12" with empty fileId and videoFilePath gives 待完成;
        // songId "12" with fileId "5" gives 已完成; an empty songId gives 不显示.
        if (!TextUtils.isEmpty(bean.getEntity().getSongId()) && bean.getEntity().getSongId().equals("0")) {
            mWorkPrice.setVisibility(View.GONE);
            mWorkPriceTv.setVisibility(View.GONE);
            mWorkWorkTv.setText("");
            mWorkPlayImg.setVisibility(View.GONE);
            mWorkCheckTv.setVisibility(View.GONE);
            mWorkVisibility.setVisibility(View.GONE);
            mWorkGradeTv.setText("未评分");
            mWorkWorkTv.setText("已完成");
        } else {
            //不显示（未完成），已完成，待完成
            tyep = !TextUtils.isEmpty(bean.getEntity().getSongId()) ?
                    (TextUtils.isEmpty(bean.getEntity().getFileId()) && TextUtils.isEmpty(bean.getEntity().getVideoFilePath()) ? "待完成" : "已完成")
                    : "不显示";


            if (tyep.equals("已完成")) {
                // Grades 1 to 6 count as checked by the teacher. They show the grade text, the
                // points and the comment icon and hide the check and record entries. Any other
                // grade shows the upload as not yet graded.
                if (bean.getEntity().getHomeworkGrade() > 0 && bean.getEntity().getHomeworkGrade() <= 6) {
                    mWorkPrice.setVisibility(View.VISIBLE);
                    mWorkPriceTv.setVisibility(View.VISIBLE);
                    mWorkWorkTv.setText("已检查");
                    mWorkPlayImg.setVisibility(View.VISIBLE);
                    mWorkCheckTv.setVisibility(View.GONE);
                    mWorkRecordTv.setVisibility(View.GONE);
                    mWorkVisibility.setVisibility(View.GONE);

                    setGrade(entity.getHomeworkGrade());
                    // The point value is shown over itself, so 8 points shows as "8/8".
                    mWorkPriceTv.setText(entity.getPoint() + "/" + entity.getPoint());
                    mWorkIsComment.setVisibility(View.VISIBLE);

                } else {
                    mWorkPrice.setVisibility(View.GONE);
                    mWorkPriceTv.setVisibility(View.GONE);
                    mWorkWorkTv.setText("已上传");
                    mWorkPlayImg.setVisibility(View.VISIBLE);
                    mWorkCheckTv.setVisibility(View.VISIBLE);
                    mWorkVisibility.setVisibility(View.VISIBLE);
                    mWorkGradeTv.setText("未评分");
                }
                // The share button is shown only for finished homework. The 待完成 branch hides it.
                mWork_share_btn.setVisibility(View.VISIBLE);
            } else if (tyep.equals("待完成")) {
                mWorkPrice.setVisibility(View.GONE);
                mWorkPriceTv.setVisibility(View.GONE);
                mWorkWorkTv.setText("未上传");
                if (TextUtils.isEmpty(bean.getEntity().getVideoFilePath())) {
                    mWorkPlayImg.setVisibility(View.GONE);
                } else {

                    mWorkPlayImg.setVisibility(View.VISIBLE);
                }
                mWorkCheckTv.setVisibility(View.VISIBLE);
                mWorkVisibility.setVisibility(View.VISIBLE);
                mWorkGradeTv.setText("未评分");
                // 作业未完成，视频分享按钮不显示
                mWork_share_btn.setVisibility(View.GONE);
            } else {
                mWorkPrice.setVisibility(View.GONE);
                mWorkPriceTv.setVisibility(View.GONE);
                mWorkWorkTv.setText("");
                mWorkPlayImg.setVisibility(View.GONE);
                mWorkCheckTv.setVisibility(View.VISIBLE);
                mWorkVisibility.setVisibility(View.VISIBLE);
                mWorkGradeTv.setText("未评分");
                mWorkCheckTv.setText("完成");

            }
        }
        // The attached files are processed in every status branch, including the songId "0" case.
        setPictureAndRecord(entity.getHomeworkFiles());
    }

    @Override
    public void getConfigTime(ConfigBean bean) {
        // The configured recording time replaces the default of 1 for later video screens.
        studentVideoTime = bean.getStudentVideoTime();
    }

    @Override
    public void workComplete(ResponseBase base) {
        // State 0 reloads the details to show the new status. Any other state is ignored without a
        // message.
        if (base.getState() == 0) {
            mPresenter.getHomeWrokDetais(id, read, homeworkType);
        }
    }


    /**
     * File type 1 is a picture, 2 a recording and 3 a video. Other types are skipped. Each button
     * is shown only when its URL or list is non-empty. A null list returns before any button
     * changes.
     */
    private void setPictureAndRecord(List<WorkDetailsBean.EntityBean.HomeworkFilesBean> list) {
        if (list == null) {
            return;
        }
        pictureUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getType() == 1) {   //图片
                pictureUrls.add("" + list.get(i).getFilePath());
            } else if (list.get(i).getType() == 2) {  //录音文件
                // When several recordings or videos are listed, the last one in the list wins.
                recordUrl = list.get(i).getFilePath();
            } else if (list.get(i).getType() == 3) {   //录像
                playUrl = list.get(i).getFilePath();
            }

        }


        if (TextUtils.isEmpty(playUrl)) {
            mWorkPlayBtn.setVisibility(View.GONE);
        } else {

            mWorkPlayBtn.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(recordUrl)) {
            mWorkRecordBtn.setVisibility(View.GONE);
        } else {

            mWorkRecordBtn.setVisibility(View.VISIBLE);
        }
        if (pictureUrls.size() <= 0) {
            mWorkPhotoBtn.setVisibility(View.GONE);
        } else {

            mWorkPhotoBtn.setVisibility(View.VISIBLE);
        }


    }

    /**
     * @param permissionType 课程权限类型
     * @param myOrder        为 0 时展示开通课程弹框，否则进入练习
     */
    private void checkDredgeState(int permissionType, int myOrder) {

        // permissionType is not read. myOrder 0 opens the course dialog for the entity's course
        // type. Any other value skips the membership check and opens practice directly through
        // onDismissListener(true).
        if (myOrder == 0) {
            OpenCourseDialog openCourseDialog = new OpenCourseDialog(this, entity.getCourseTypeId());
            openCourseDialog.show();
        } else {
            onDismissListener(true);
        }


    }

    @Override
    public void getLastByStudentId(CountDownBean bean) {
        // The expiry check registers this activity as the dismiss listener, so closing its dialog
        // can still lead into onDismissListener.
        membersExpired(bean);
    }

    private void membersExpired(CountDownBean bean) {
        MembersExpired.getInstance().setOnCountDownDismissListener(this);
        // entity must already be loaded here, because its course type id is read without a null
        // check.
        MembersExpired.getInstance().expired(bean, this, entity.getCourseTypeId());

    }

    @Override
    public void onError(String code, String message) {
        // Only the message is shown to the user. The error code is not used.
        ToastUtil.customMsgToastShort(this, message);
    }


    @Override
    public void onDismissListener(boolean open) {
        // songId must be numeric here, because Long.parseLong throws NumberFormatException
        // otherwise. The homework id and homeworkType go along so practice can link back to this
        // homework.
        if (open) {
            //进入练习页
            ActivityUtils.openPracticeMainNew(this, Long.parseLong(entity.getSongId()), entity.getId(), true, homeworkType);
        }

    }

    private void setGrade(int homeworkGrade) {
        // Maps grades 1 to 6 to labels. Any other value leaves mWorkGradeTv unchanged;
        // getWorkDetails calls this only for 1 to 6.
        switch (homeworkGrade) {
            case 1:
                mWorkGradeTv.setText("优");
                break;
            case 2:
                mWorkGradeTv.setText("良");
                break;
            case 3:
                mWorkGradeTv.setText("中");
                break;
            case 4:
                mWorkGradeTv.setText("优+");
                break;
            case 5:
                mWorkGradeTv.setText("良+");
                break;
            case 6:
                mWorkGradeTv.setText("中+");
                break;

        }

    }


    @Override
    public void onShareOnClick(int type) {
        switch (type) {
            // The ShareDialog sends 1 for WeChat, 2 for WeChat Moments, 3 for QQ and 4 for Weibo.
            // Other values do nothing.
            case 1:
                // 微信分享
                share(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                // 微信朋友圈分享
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 3:
                share(SHARE_MEDIA.QQ);
                break;
            case 4:
                share(SHARE_MEDIA.SINA);
                break;

        }

    }

    private void share(SHARE_MEDIA media) {

        // This local id is the student's id and hides the homework id field. The share URL is
        // built from homework id, student id and homework type, in that order.
        int id = UserInstance.instance.getUserInfo().getStudentInfo().getId();
        UMWeb web = new UMWeb(ConstantValues.getShareUrl(entity.getId() + "", id + "", homeworkType + ""));
        web.setTitle(entity.getSongName() + "|四季交响(学生端)");//标题
        web.setDescription(UserInstance.instance.getUserInfo().getStudentInfo().getRealName() + "小朋友的录音作业");//描述
        web.setThumb(new UMImage(this, R.mipmap.log));  //缩略图
        // The result is reported to umShareListener.
        new ShareAction(WorkDetailsActivity.this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * Success and failure each show a toast. A cancel is ignored without a message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("TAG", "onStart: ");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("TAG", "onStart: 分享成功");
            ToastUtil.customMsgToastShort(WorkDetailsActivity.this, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtil.customMsgToastShort(WorkDetailsActivity.this, "分享失败");


        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    //获取权限
    private void requestPermissionList(Activity context) {
        // requestEach emits one Permission for each of the three permissions. The flag ends true
        // when the stream completes and is false only after the subscriber's onError has run.
        new RxPermissions(context)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission permission) {
                        isGrantedAll = true;
                    }

                    @Override
                    protected void onError(String code, String message) {
                        isGrantedAll = false;

                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = true;
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the Umeng share API before anything else, so share callbacks still
        // arrive. A video result is handled after that.
        UMShareAPI.get(WorkDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
        // A camera recording counts only with RESULT_OK. A missing or empty path skips the upload.
        // The type extra is read only for the log line.
        if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO) {
            //步骤①： 在拍摄界面完成拍摄后，跳转回本Activity，同时返回了视频的路径 以及 缩略图的路径。
            String videoPath = data.getStringExtra("path");
            String imagePath = data.getStringExtra("imagePath");
            int type = data.getIntExtra("type", -1);
            //步骤②： videoPath 是视频的绝对路径。imagePath 是视频的第一帧图标的绝对路径。
            //       拿到 videoPath 后上传到服务器
            if (type == 0) {
                Log.e("WYQ", "视频地址：" + videoPath + "缩略图地址：" + imagePath);
            }

            if (!TextUtils.isEmpty(videoPath)) {
                onClickUpload(videoPath, id);
            }
        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 11) {
            String videoPath = data.getStringExtra("video_path");
            Log.e("WYQ", videoPath);
            onClickUpload(videoPath, id);
        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 123) {
            String videoPath = data.getStringExtra("path");
            onClickUpload(videoPath, id);
            Log.e("WYQ", videoPath);
        }
    }

    /**
     * 提交本地视频到服务器，实现视频上传
     */
    public void onClickUpload(String path, int id) {
        // A path that does not point to an existing file returns silently, before any loading
        // dialog is shown.
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // The video is sent as the multipart field "upload" under its own file name.
        showLoadingDialog();
        // 创建 RequestBody，将视频文件作为body
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), fileBody);

        // 添加描述
        String descriptionString = "video/mp4";
        // The text parts carry fixed values: the MIME description "video/mp4", the target folder
        // "recordVideo/" and the extension "mp4".
        String txtString = "recordVideo/";
        String typeString = "mp4";
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionString);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), txtString);
        RequestBody typeId = RequestBody.create(MediaType.parse("text/plain"), typeString);


        //发送网络请求
        RequestBody homeworkId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
        // The id parameter is sent as homeworkId. Callers pass the activity's homework id field.
        RequestBody homeworkType1 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homeworkType));

        // Callbacks are observed on the main thread so they can touch the views. The request
        // itself runs on the io scheduler.
        RetrofitClient.getInstance().getServiceApi().uploadRecordFile(body, description, type, typeId, homeworkId, homeworkType1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase result) {
                        // The success branch does not close the loading dialog itself; onComplete
                        // does. It reloads using the field id, named through
                        // WorkDetailsActivity.this because the parameter hides it.
                        ToastUtil.customToastLong(getApplicationContext(), "上传成功");
                        mPresenter.getHomeWrokDetais(WorkDetailsActivity.this.id, read, homeworkType);
                    }

                    @Override
                    protected void onError(String code, String message) {
                        // On failure the dialog is closed without any message to the user.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
