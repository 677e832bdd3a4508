/*
 * Shows a fixed study report screen: initView applies the status styling and the title text, no
 * data is loaded, and both the back button and the confirm view close the activity.
 */
package com.landerix.study.ui.home.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;

/**
 * Description : 学习报告
 */
public class StudyReportActivity extends BaseMvpActivity {

  @BindView(R.id.mSeries_no_sale)
  TextView mSeriesNoSale;

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void initView() {
    setStatus();
    mSeriesNoSale.setText("学习报表");
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_study_report);
  }

  @Override
  protected BasePresenter createPresenter() {
    // No presenter is created for this screen, which fits the empty initData below.
    return null;
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.mGobackImg,R.id.sure_im})
  public void onClick(View view) {
    finish();
  }

}
