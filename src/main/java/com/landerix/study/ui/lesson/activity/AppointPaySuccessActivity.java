/*
 * Final screen after a payment callback reports state 0. It has no data or presenter. The back
 * arrow only closes the screen, and the other button opens LessonListActivity and then closes this
 * one.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.umeng.analytics.MobclickAgent;

public class AppointPaySuccessActivity extends BaseMvpActivity {

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
    }


    @OnClick({R.id.mGobackImg, R.id.mConfirm_return_lesson})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mConfirm_return_lesson:
                goLessonPage();
                break;
        }
    }

    private void goLessonPage() {
        // finish after starting the lesson list, so pressing back from the list does not reopen
        // this success screen.
        startActivity(LessonListActivity.class);
         finish();
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_appoint_pay_success);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程购买成功页");
        MobclickAgent.onResume(this);
    }
}
