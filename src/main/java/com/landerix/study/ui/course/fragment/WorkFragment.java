/*
 * Shows one course's homework list in a pull-to-refresh list and handles each row's actions:
 * starting practice, viewing pictures, playing a recorded audio clip, opening the share screen,
 * playing a video, and recording or picking a video to upload. The course id arrives in the
 * arguments bundle built by getFragment. Every resume calls autoRefresh, whose onRefresh asks the
 * presenter for the list, and the presenter answers through getCourseWork, getConfigTime,
 * workComplete or getLastByStudentId. One MediaPlayer is shared by all rows and tracked through
 * currentPosition and playView. homeworkId is stored when the bottom sheet opens, and the later
 * activity result uploads the chosen video for that homework.
 */
package com.landerix.study.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.base.PLWApplication;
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
import com.valmeren.student.lib.utils.UserInstance;
import com.valmeren.student.lib.video.VideoLocalAllActivity;
import com.valmeren.student.lib.video.VideoRecorderActivity;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.course.adapter.WorkAdapter;
import com.landerix.study.ui.course.bean.CourseWorkBean;
import com.landerix.study.ui.course.presenter.CourseWorkPresenter;
import com.landerix.study.ui.course.view.CourseWorkView;
import com.landerix.study.ui.home.activity.ShareWorkActivity;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.WorkPictureDialog;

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
 * 作业
 */

public class WorkFragment extends BaseMvpFragment<CourseWorkView, CourseWorkPresenter> implements CourseWorkView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnCountDownDismissListener {

    /**
     * Filled by WorkFragment_ViewBinding when the view is created and set back to null on unbind,
     * so these views are only usable between those two points.
     */
    @BindView(R.id.mWork_recy)
    RecyclerView mWorkRecy;
    @BindView(R.id.mWork_no_work)
    FrameLayout mWorkNoWork;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //遮罩层
    @BindView(R.id.shoplist_v_mask)
    View shopListMaskView;
    //录制视频/本地视频选择
    @BindView(R.id.btn_camera)
    Button btnCamera;
    @BindView(R.id.btn_photo)
    Button btnPhoto;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.ll_Share)
    LinearLayout llShare;

    /**
     * Created with no data; getCourseWork replaces its rows on each refresh.
     */
    private WorkAdapter workAdapter;
    /**
     * Course id read from the arguments in initView and sent with every list request in onRefresh.
     */
    private int id;
    // 当前点击的位置
    private int selectPosition = 0;
    //当前正在播放的录音
    private int currentPosition = -1;
    //学生录制视频的时间
    private int studentVideoTime = 1;
    //录制视频的请求码
    private static final int REQUEST_VIDEO = 99;
    //选择视频码
    private static final int REQUEST_SELECT_VIDEO = 66;
    //源集合
    private List<CourseWorkBean.EntityListBean> entityList;
    //播放录音
    private MediaPlayer mediaPlayer;
    //正在播放录音的播放按钮
    private ImageView playView;
    //作业ID
    private String homeworkId;
    //学生主ID
    private String studentMainId;
    /**
     * Course type id of the last practice tap on a row that already has a song id; used by the
     * open-course dialog and the membership check.
     */
    private int courseId;
    /**
     * Row index of the last practice tap; onDismissListener reads that row's song and homework
     * ids, so this must be set before that callback runs.
     */
    private int exercisePosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        // Expects the bundle from getFragment; if the "id" key is missing, getInt returns 0.
        id = getArguments().getInt("id");
        // The animations have to be loaded before showFiltrateView or hideFiltrateView runs,
        // because both start them directly.
        setUpAnimation();
        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, since each request reloads the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
    }

    @Override
    protected void initData() {
        // Loads the config that sets studentVideoTime through getConfigTime; until that arrives,
        // the recorder and the picker get the default of 1.
        mPresenter.ConfigPlwConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the recorder, practice or share screens reloads
        // the list through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mWorkRecy.setLayoutManager(linearLayoutManager);
        workAdapter = new WorkAdapter(R.layout.item_work_fragment, null);
        mWorkRecy.setAdapter(workAdapter);
        workAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected CourseWorkPresenter createPresenter() {
        return new CourseWorkPresenter();
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getCourseWork(CourseWorkBean courseWorkBean) {
        // Ends the spinner first, so it also stops when the method returns early on a null list.
        mRefreshLayout.finishRefresh();
        List<CourseWorkBean.EntityListBean> entityList = courseWorkBean.getEntityList();
        // A null list leaves the previous rows and view visibility as they were.
        if (entityList == null) return;
        workAdapter.setNewData(entityList);
        // An empty list hides the refresh layout and its list and shows the no-work placeholder
        // instead.
        if (entityList.size() == 0) {
            mWorkNoWork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mWorkNoWork.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getConfigTime(ConfigBean configBean) {
        // Maximum recording time, passed to both the recorder and the local video picker.
        studentVideoTime = configBean.getStudentVideoTime();
    }

    @Override
    public void workComplete(ResponseBase responseBase) {
        // State 0 counts as success. The tapped row's song id becomes "0", which is not empty, so
        // the next practice tap on that row goes to checkDredgeState instead of homeworkNewv.
        if (responseBase.getState() == 0) {
            workAdapter.getData().get(selectPosition).setSongId("0");
            workAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the course id under "id", the key that initView reads back.
     */
    public static WorkFragment getFragment(int id) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.shoplist_v_mask, R.id.btn_camera, R.id.btn_photo, R.id.btn_cancel})
    public void onClick(View view) {
        // One bundle serves every case, but only the two video buttons put values in it; each
        // branch hides the bottom sheet.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.shoplist_v_mask:
                hideFiltrateView(llShare);
                break;
            case R.id.btn_camera:
                bundle.putInt("STUDENT_VIDEO_TIME", studentVideoTime);
                startActivityForResult(VideoRecorderActivity.class, bundle, REQUEST_VIDEO);
                hideFiltrateView(llShare);
                break;
            case R.id.btn_photo:
                // The picker also gets STUDENT_VIDEO_TYPE 1 and reports back under
                // REQUEST_SELECT_VIDEO with result code 11 or 123.
                bundle.putInt("STUDENT_VIDEO_TYPE", 1);
                bundle.putInt("STUDENT_VIDEO_TIME", studentVideoTime);
                startActivityForResult(VideoLocalAllActivity.class, bundle, REQUEST_SELECT_VIDEO);
                hideFiltrateView(llShare);
                break;
            case R.id.btn_cancel:
                hideFiltrateView(llShare);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps the adapter's current rows, so onDismissListener and the player listeners index
        // into the same list.
        entityList = adapter.getData();
        switch (view.getId()) {
            case R.id.mWork_exercise_tv:
                exercisePosition = position;
                // Releases any playing audio before practice starts.
                resetPlay();
                // An empty song id sends the homework id, parsed as an int, to the presenter, and
                // the row is remembered in selectPosition for workComplete. Otherwise the course
                // permission check runs.
                if (TextUtils.isEmpty(entityList.get(position).getSongId())) {
                    selectPosition = position;
                    mPresenter.homeworkNewv(Integer.parseInt(entityList.get(position).getHomeworkId()));
                } else {
                    courseId = entityList.get(position).getCourseTypeId();
                    checkDredgeState(entityList.get(position).getCoursePermissionType(), entityList.get(position).getMyOrder());
                }
                break;
            case R.id.mWork_photo_btn:
                // Only files of type 1 are treated as pictures.
                List<WorkDetailsBean.EntityBean.HomeworkFilesBean> picList = entityList.get(position).getHomeworkFiles();
                setPictureAndRecord(picList);
                break;
            case R.id.mWork_record_btn:
                List<WorkDetailsBean.EntityBean.HomeworkFilesBean> recordList = entityList.get(position).getHomeworkFiles();
                // A row without a file list does nothing.
                if (recordList == null) return;
                String recordUrl = null;
                // Type 2 marks a recording; if several match, the last one wins.
                for (int i = 0; i < recordList.size(); i++) {
                    if (recordList.get(i).getType() == 2) {
                        recordUrl = recordList.get(i).getFilePath() + "";
                    }
                }
                // Stored before the URL check, so the player listeners always change the icon of
                // the last record button tapped.
                playView = (ImageView) view;
                if (!TextUtils.isEmpty(recordUrl)) {
                    //播放录音
                    if (currentPosition != position) {
                        //停止播放
                        if (mediaPlayer != null) {
                            resetPlay();
                        }
                        //创建播放器
                        if (mediaPlayer == null) {
                            crateMediaPlayer(recordUrl);
                        }
                        currentPosition = position;
                        for (int i = 0; i < entityList.size(); i++) {
                            if (i == position) {
                                entityList.get(i).setPlay(true);
                            } else {
                                entityList.get(i).setPlay(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        //继续播放或暂停
                        startPlay();
                    }
                }
                break;
            case R.id.mWork_record_tv:
                // Remembers which homework the upload belongs to; onActivityResult passes it to
                // onClickUpload once the recorder or picker returns.
                homeworkId = entityList.get(position).getHomeworkId();
                //展示选择框
                showFiltrateView(llShare);
                break;
            case R.id.mWork_play_tv:
                if (entityList == null || entityList.size() <= 0)
                    return;
                CourseWorkBean.EntityListBean bean = entityList.get(position);
                // Copies the row into a detail bean. An empty grade or homework id becomes 0, e.g.
                // grade "" gives 0 and "85" gives 85. Both the type field and WORK_TYPE are set to
                // 1 for ShareWorkActivity.
                WorkDetailsBean.EntityBean workDetailBean = new WorkDetailsBean.EntityBean();
                workDetailBean.setHomeworkContent(bean.getHomeworkContent());
                workDetailBean.setHomeworkGrade(TextUtils.isEmpty(bean.getHomeworkGrade()) ? 0 : Integer.parseInt(bean.getHomeworkGrade()));
                workDetailBean.setSongName(bean.getSongName());
                workDetailBean.setFilePath(bean.getFilePath());
                workDetailBean.setVideoFilePath(bean.getVideoFilePath());
                workDetailBean.setId(TextUtils.isEmpty(bean.getHomeworkId()) ? 0 : Integer.parseInt(bean.getHomeworkId()));
                workDetailBean.setHomeWorkType(1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("WORK_TYPE", 1);
                bundle.putSerializable("WORK_DETAILS", workDetailBean);
                startActivity(ShareWorkActivity.class, bundle);
                break;
            case R.id.mWork_play_btn:
                List<WorkDetailsBean.EntityBean.HomeworkFilesBean> playList = entityList.get(position).getHomeworkFiles();
                if (playList == null) return;
                String videoUrl = null;
                // Type 3 marks a video; if several match, the last one wins. If none matches,
                // videoUrl stays null when it is passed to the dialog.
                for (int i = 0; i < playList.size(); i++) {
                    if (playList.get(i).getType() == 3) {
                        videoUrl = "" + playList.get(i).getFilePath();
                    }
                }
                WorkPlayDialog workPlayDialog = new WorkPlayDialog(getContext(), videoUrl, 1);
                workPlayDialog.show();
                break;

            default:
                break;
        }
    }

    private void setPictureAndRecord(List<WorkDetailsBean.EntityBean.HomeworkFilesBean> list) {
        // A null list opens no dialog; a list with no type-1 files opens the dialog with an empty
        // list.
        if (list == null) return;
        ArrayList<String> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                listData.add("" + list.get(i).getFilePath());
            }
        }
        WorkPictureDialog workPictureDialog = new WorkPictureDialog(getActivity(), listData);
        workPictureDialog.show();
    }

    /**
     * The decision rests only on myCourseOrder: 0 shows the open-course dialog for courseId, and
     * any other value opens practice at once through onDismissListener(true).
     */
    private void checkDredgeState(int state, int myCourseOrder) {
        if (myCourseOrder == 0) {
            OpenCourseDialog openCourseDialog = new OpenCourseDialog(getActivity(), courseId);
            openCourseDialog.show();
        } else {
            onDismissListener(true);
        }
    }

    @Override
    public void getLastByStudentId(CountDownBean bean) {
        membersExpired(bean);
    }

    /**
     * 检测会员是否到期
     */
    private void membersExpired(CountDownBean bean) {
        // The listener is registered before expired runs, so its dismissal calls back into
        // onDismissListener here.
        MembersExpired.getInstance().setOnCountDownDismissListener(this);
        MembersExpired.getInstance().expired(bean, getActivity(), courseId);
    }

    @Override
    public void onError(String code, String msg) {
        // Ends the refresh spinner for every presenter error, then shows the server message.
        mRefreshLayout.finishRefresh();
        ToastUtil.customMsgToastShort(getActivity(), msg);
    }

    @Override
    public void onDismissListener(boolean b) {
        // Only true opens practice. The song and homework ids of row exercisePosition are parsed
        // as longs, e.g. the "0" set by workComplete becomes song id 0.
        if (b) {
            ActivityUtils.openPracticeMain(getActivity(), Long.parseLong(entityList.get(exercisePosition).getSongId()),
                    Long.parseLong(entityList.get(exercisePosition).getHomeworkId()), true);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Called for manual pulls and for the autoRefresh from onResume; it always reloads the
        // full list for the course id.
        mPresenter.courseWork(id);
    }

    /**
     * 创建播放器开启缓冲
     *
     * @param path
     */
    private void crateMediaPlayer(String path) {
        // If a player already exists, nothing happens; the caller releases the old one first.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(path);
                // Preparation is asynchronous. onPrepared then calls startPlay, which starts
                // playback and switches playView to the stop icon.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        startPlay();
                        //开始播放
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "开始播放");
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        //播放失败
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "播放失败");
                        // Restores the icon, clears the row's playing flag and releases the
                        // player. Returning false makes MediaPlayer call the completion listener
                        // as well.
                        playView.setImageResource(R.mipmap.icon_work_record);
                        entityList.get(currentPosition).setPlay(false);
                        resetPlay();
                        return false;
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        //播放完成
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "播放完成");
                        // The player is not released here, so a later tap on the same row goes to
                        // startPlay, and start after completion plays from the beginning.
                        playView.setImageResource(R.mipmap.icon_work_record);
                        entityList.get(currentPosition).setPlay(false);
                    }
                });
            } catch (IOException e) {
                // An IOException from setDataSource is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放/暂停
     */
    private void startPlay() {
        // With no player this does nothing. Otherwise it starts playback and shows the stop icon,
        // or pauses and shows the record icon.
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                playView.setImageResource(R.mipmap.icon_work_record_stop);
            } else {
                mediaPlayer.pause();
                playView.setImageResource(R.mipmap.icon_work_record);
            }
        }
    }

    /**
     * 关闭播放器
     */
    private void resetPlay() {
        // Stops only while playing, then resets and releases the player. Setting the field to null
        // means the next record tap builds a new player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the audio and forgets the playing row, so the next record tap on any row counts
        // as a new row.
        resetPlay();
        currentPosition = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player again; once mediaPlayer is null, this second call does nothing.
        resetPlay();
    }

    /**
     * Loaded once in setUpAnimation and shared by every show and hide of the bottom sheet.
     */
    Animation fade_in;
    Animation fade_out;
    Animation out_to_bottom;
    Animation in_from_bottom;

    private void setUpAnimation() {
        fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.common_fade_in);
        fade_out = AnimationUtils.loadAnimation(getContext(), R.anim.common_fade_out);
        out_to_bottom = AnimationUtils.loadAnimation(getContext(), R.anim.common_out_to_bottom);
        in_from_bottom = AnimationUtils.loadAnimation(getContext(), R.anim.common_in_from_bottom);
    }

    private void showFiltrateView(View view) {
        // clearAnimation cancels any animation still running, so a repeated tap starts over. The
        // mask fades in while the sheet slides up from the bottom.
        shopListMaskView.clearAnimation();
        shopListMaskView.startAnimation(fade_in);
        shopListMaskView.setVisibility(View.VISIBLE);

        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        view.startAnimation(in_from_bottom);
    }

    private void hideFiltrateView(View view) {
        // Does the opposite of showFiltrateView: the mask fades out, the sheet slides down, and
        // both become GONE.
        shopListMaskView.clearAnimation();
        shopListMaskView.startAnimation(fade_out);
        shopListMaskView.setVisibility(View.GONE);

        view.clearAnimation();
        view.setVisibility(View.GONE);
        view.startAnimation(out_to_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // There are three result paths: the recorder returns RESULT_OK with "path", and the picker
        // returns code 11 with "video_path" or code 123 with "path". Each path uploads for the
        // homeworkId stored at the record tap.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO) {
            //视频录制完成后回调的页面
            String pathData = data.getStringExtra("path");
            String imgPath = data.getStringExtra("imagePath");
            int type = data.getIntExtra("type", -1);
            // Type 0 only logs the video and thumbnail paths.
            if (type == 0) {
                Log.e("WYQ", "视频地址：" + pathData + "缩略图地址：" + imgPath);
            }
            // An empty recorder path skips the upload.
            if (!TextUtils.isEmpty(pathData)) {
                onClickUpload(pathData, homeworkId);
            }
        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 11) {
            //选择视频后回调的页面
            String video_path = data.getStringExtra("video_path");
            Log.e("WYQ", video_path);
            onClickUpload(video_path, homeworkId);
        } else if (requestCode == REQUEST_SELECT_VIDEO && resultCode == 123) {
            //录制完成视频回调数据
            String path = data.getStringExtra("path");
            onClickUpload(path, homeworkId);
            Log.e("WYQ", path);
        }
    }

    public void onClickUpload(String path, String homeworkId) {
        final File file = new File(path);
        // If the file does not exist, nothing is sent and no message is shown.
        if (file.exists()) {
            showLoadingDialog();
            // 创建 RequestBody，用于封装 文件
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 创建 MultipartBody.Part 封装File
            MultipartBody.Part multipartBodyFile = MultipartBody.Part.createFormData("upload", file.getName(), requestBodyFile);
            RequestBody fileType = RequestBody.create(MediaType.parse("text/plain"), "video/mp4");
            RequestBody path1 = RequestBody.create(MediaType.parse("text/plain"), "recordVideo/");
            RequestBody fileSuffix = RequestBody.create(MediaType.parse("text/plain"), "mp4");
            RequestBody homeworkId1 = RequestBody.create(MediaType.parse("text/plain"), homeworkId);
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "1");

            // The request runs on the IO scheduler and its result is handled on the main thread;
            // the loading dialog closes on error or on completion.
            RetrofitClient.getInstance().getServiceApi()
                    .uploadRecordFile(multipartBodyFile, fileType, path1, fileSuffix, homeworkId1, type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<ResponseBase>() {
                        @Override
                        protected void onSuccess(ResponseBase info) {
                            // On success only a toast is shown; onComplete closes the dialog
                            // afterwards.
                            ToastUtil.customToastLong(PLWApplication.getInstance(), "上传成功");
                        }

                        @Override
                        protected void onError(String code, String message) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        }
    }
}
