/*
 * Shows the review report for one lesson. initView takes the LessonBean from the "LESSON" Intent
 * extra, fills the teacher header from it, shows a loading dialog and asks LessonReportPresenter
 * for the report by lesson id. The presenter answers through getLessonReport, which stores the
 * result and calls fillData to set the comment, six star ratings and a horizontal list of doodle
 * images sorted by sortNo. Tapping a doodle opens its URL in an ImagePreviewFragment dialog.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.adapter.ReportDoodleAdapter;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.bean.LessonDoodleBean;
import com.landerix.study.ui.lesson.bean.LessonReportBean;
import com.landerix.study.ui.lesson.fregment.ImagePreviewFragment;
import com.landerix.study.ui.lesson.presenter.LessonReportPresenter;
import com.landerix.study.ui.lesson.view.LessonReportView;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.xl.ratingbar.MyRatingBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LessonReportActivity extends
        BaseMvpActivity<LessonReportView, LessonReportPresenter> implements
        LessonReportView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;

    @BindView(R.id.mReport_teacher_avatar)
    ImageView mReportTeacherAvatar;
    @BindView(R.id.mDetail_teacher_tv)
    TextView mDetailTeacherTv;
    @BindView(R.id.mReport_jigou_tv)
    TextView mReportJigouTv;
    @BindView(R.id.mReport_duration_tv)
    TextView mReportDurationTv;
    @BindView(R.id.mReport_start_time_tv)
    TextView mReportStartTimeTv;
    @BindView(R.id.mReport_comment)
    TextView mReportComment;

    @BindView(R.id.mReport_rating1)
    MyRatingBar mReportRating1;
    @BindView(R.id.mReport_rating2)
    MyRatingBar mReportRating2;
    @BindView(R.id.mReport_rating3)
    MyRatingBar mReportRating3;
    @BindView(R.id.mReport_rating4)
    MyRatingBar mReportRating4;
    @BindView(R.id.mReport_rating5)
    MyRatingBar mReportRating5;
    @BindView(R.id.mReport_rating6)
    MyRatingBar mReportRating6;


    @BindView(R.id.mReport_doodle_recy)
    RecyclerView mReportDoodleRecy;

    private LessonBean lesson;
    private ReportDoodleAdapter reportDoodleAdapter;

    @Override
    protected void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        // The adapter is created before the request is sent, so fillData always has an adapter to
        // hand the doodles to.
        initAdapter();
        lesson = (LessonBean) getIntent().getSerializableExtra("LESSON");
        if (lesson != null) {
            mDetailTeacherTv.setText("老师：" + lesson.getTeacher().getRealName());
            mReportJigouTv.setText(lesson.getTeacher().getInstitutionName() + "-" + lesson.getTeacher().getCampusName());
            mReportDurationTv.setText(lesson.getDuration() + "分钟");
            mReportStartTimeTv.setText(lesson.getStartTime());
            ImageLoaderUtils.displayTeacherImage("" + lesson.getTeacher().getUserImgUrl(), mReportTeacherAvatar);
            // Without a lesson no request is sent, so fillData never runs and even the title stays
            // as the layout defines it.
            showProgress();
            mPresenter.getLessonReport(lesson.getId());
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mReportDoodleRecy.setLayoutManager(linearLayoutManager);

        // Starts with no items, so clicks can reach onItemClick only after setNewData has supplied
        // lessonDoodles.
        reportDoodleAdapter = new ReportDoodleAdapter(R.layout.item_report_doodle, null);
        reportDoodleAdapter.setOnItemClickListener(this);
        mReportDoodleRecy.setAdapter(reportDoodleAdapter);
    }

    /**
     * Set only by getLessonReport; if it is null, fillData changes nothing but the title.
     */
    private LessonReportBean lessonReport;

    private void fillData() {
        mSeriesNoSale.setText("点评报告");
        if (lessonReport != null) {
            mReportComment.setText(lessonReport.getComment());
            // intValue drops any fractional part of a score, for example 3.8 shows as 3 stars.
            mReportRating1.setStar(lessonReport.getScoreOverall().intValue());
            mReportRating2.setStar(lessonReport.getScorePitch().intValue());
            mReportRating3.setStar(lessonReport.getScoreRhythm().intValue());
            mReportRating4.setStar(lessonReport.getScoreIntensity().intValue());
            mReportRating5.setStar(lessonReport.getScoreEmotion().intValue());
            mReportRating6.setStar(lessonReport.getScoreSkill().intValue());
            // The list is taken from the report and sorted in place, and the same list is then
            // given to the adapter. Adapter positions therefore match lessonDoodles indexes, which
            // onItemClick relies on.
            lessonDoodles = lessonReport.getLessonDoodles();
            for (int i = 0, len = lessonDoodles.size(); i < len; i++) {
                LessonDoodleBean lessonDoodle = lessonDoodles.get(i);
                // Rewrites each URL through string concatenation, which turns a null URL into the
                // text "null".
                lessonDoodle.setUrl("" + lessonDoodle.getUrl());
            }
            Collections.sort(lessonDoodles, new Comparator<LessonDoodleBean>() {
                @Override
                public int compare(LessonDoodleBean o1, LessonDoodleBean o2) {
                    // Sorts ascending by sortNo: comparing 3 with 1 returns 2, so the doodle
                    // numbered 1 comes first.
                    return o1.getSortNo().intValue() - o2.getSortNo().intValue();
                }
            });
            reportDoodleAdapter.setNewData(lessonDoodles);
        }
    }

    /**
     * Only the back button is handled, and it closes the report.
     */
    @OnClick({R.id.mGobackImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
        }
    }

    @Override
    protected LessonReportPresenter createPresenter() {
        return new LessonReportPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_report);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程报告页"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void getLessonReport(SonznResponseBase<LessonReportBean> response) {
        // Whatever getResultData returns, including null, replaces the previous report before
        // fillData runs.
        lessonReport = response.getResultData();
        fillData();
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    private List<LessonDoodleBean> lessonDoodles;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the doodle's URL as rewritten by fillData; the fragment is shown under the tag
        // "LessonReportActivity".
        ImagePreviewFragment mImagePreviewFragment = ImagePreviewFragment.createInstance(lessonDoodles.get(position).getUrl());
        mImagePreviewFragment.show(getSupportFragmentManager(), "LessonReportActivity");
    }
}
