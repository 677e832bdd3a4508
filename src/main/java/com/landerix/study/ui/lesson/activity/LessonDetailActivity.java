/*
 * Shows the details of one lesson handed over by the launching Intent. initView reads the
 * serialized LessonBean stored under the "LESSON" key, and fillData copies its teacher,
 * institution, duration, price, created-at and start times into the views bound by ButterKnife,
 * then loads the teacher avatar. Nothing is requested from a presenter here: the screen shows only
 * what the caller put in the Intent, and the back button closes it.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.landerix.study.utils.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;

public class LessonDetailActivity extends BaseMvpActivity {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;

    @BindView(R.id.mDetail_teacher_avatar)
    ImageView mDetailTeacherAvatar;
    @BindView(R.id.mDetail_teacher_tv)
    TextView mDetailTeacherTv;
    @BindView(R.id.mDetail_jigou_tv)
    TextView mDetailJigouTv;
    @BindView(R.id.mDetail_start_time)
    TextView mDetailStartTime;
    @BindView(R.id.mDetail_duration)
    TextView mDetailDuration;
    @BindView(R.id.mDetail_price)
    TextView mDetailPrice;
    @BindView(R.id.mDetail_lesson_status)
    TextView mDetailLessonStatus;
    @BindView(R.id.mDetail_buy_time)
    TextView mDetailBuyTime;

    @Override
    protected void initData() {

    }

    private LessonBean lesson;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        // A missing extra leaves lesson null, and fillData then sets only the title.
        lesson = (LessonBean) getIntent().getSerializableExtra("LESSON");
        fillData();
    }

    private void fillData() {
        mSeriesNoSale.setText("课程详情");
        if (lesson != null) {
            // Requires getTeacher() to be non-null whenever a lesson is present, since each
            // teacher line below calls it again.
            mDetailTeacherTv.setText("老师：" + lesson.getTeacher().getRealName());
            mDetailJigouTv.setText(lesson.getTeacher().getInstitutionName() + "-" + lesson.getTeacher().getCampusName());
            // Duration and price are concatenated with fixed unit text, for example a duration of
            // 45 shows as "45分钟".
            mDetailDuration.setText(lesson.getDuration()+"分钟");
            mDetailPrice.setText("￥" + lesson.getPrice());
            mDetailBuyTime.setText(lesson.getCreatedAt());
            mDetailStartTime.setText(lesson.getStartTime());

            // Prefixing "" makes the argument a String, so a null URL becomes the text "null".
            ImageLoaderUtils.displayTeacherImage("" + lesson.getTeacher().getUserImgUrl(), mDetailTeacherAvatar);
        }
    }

    @OnClick({ R.id.mGobackImg })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
        }
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程详情页"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

}
