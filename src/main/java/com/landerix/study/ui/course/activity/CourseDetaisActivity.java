/*
 * Shows a two-page ViewPager for the course id passed in the launching Intent, with two radio
 * buttons that follow the current page. Tapping a button moves the pager, and swiping the pager
 * checks the matching button, so either one can drive the other. initView sets the title, reads
 * the id, builds the adapter and then requests storage and camera permissions, and the outcome is
 * recorded in isGrantedAll. The screen has no presenter.
 */
package com.landerix.study.ui.course.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.course.adapter.CourseViewPagerAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CourseDetaisActivity extends BaseMvpActivity {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mCourse_viewpager)
    ViewPager mCourseViewpager;
    @BindView(R.id.mCourse_flow_btn)
    RadioButton mCourseFlowBtn;
    @BindView(R.id.mCourse_work_btn)
    RadioButton mCourseWorkBtn;

    /**
     * Course id from the "id" Intent extra, defaulting to 0, which is handed to the pager adapter.
     */
    private int id;
    /**
     * Written asynchronously by the subscriber in requestPermissionList as permission results
     * arrive.
     */
    private boolean isGrantedAll = false;//是否全有权限

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("我的课程");
        // The id must be read before intiAdapter, because the adapter is built with it.
        id = getIntent().getIntExtra("id", 0);
        intiAdapter();
        requestPermissionList(this);

    }

    /**
     * 初始化 adapter
     */
    private void intiAdapter() {
        // The adapter decides how many pages exist, but the listener and the buttons below assume
        // pages 0 and 1.
        CourseViewPagerAdapter adapter = new CourseViewPagerAdapter(getSupportFragmentManager(), id);
        mCourseViewpager.setAdapter(adapter);
        mCourseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks the work button. For example, position 1 checks
                // mCourseWorkBtn.
                if (position == 0) {
                    mCourseFlowBtn.setChecked(true);
                } else {
                    mCourseWorkBtn.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mGobackImg, R.id.mCourse_flow_btn, R.id.mCourse_work_btn})
    public void onClick(View view) {
        // The flow button selects page 0 and the work button page 1. setCurrentItem then fires
        // onPageSelected, which checks the same button again.
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mCourse_flow_btn:
                mCourseViewpager.setCurrentItem(0);
                break;
            case R.id.mCourse_work_btn:
                mCourseViewpager.setCurrentItem(1);
                break;
        }
    }


    /**
     * 详情页需要用的部分权限
     *
     * @param activity
     */
    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);

        // requestEach emits one Permission result for each requested permission, so three results
        // come back here.
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)// ask for multiple permissions
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission t) {
                        isGrantedAll = true;
                    }

                    @Override
                    protected void onError(String message, String who) {
                        // Any error in the stream leaves the flag false.
                        isGrantedAll = false;
                    }

                    @Override
                    public void onComplete() {
                        // Runs after all three results have been delivered and leaves the flag
                        // true.
                        isGrantedAll = true;
                    }
                });
    }
}
