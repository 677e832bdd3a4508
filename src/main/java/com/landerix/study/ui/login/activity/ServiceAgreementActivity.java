/*
 * Shows the service agreement text: on setup the presenter is asked to fetch it, and the result
 * comes back through the ServiceAgreementView callback, which renders it as HTML into mAgreeTv.
 * The back button closes the screen.
 */
package com.landerix.study.ui.login.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.bean.ServiceAgreementBean;
import com.landerix.study.ui.login.presenter.ServiceAgreementPresenter;
import com.landerix.study.ui.login.view.ServiceAgreementView;

/**
 * 服务协议
 */

public class ServiceAgreementActivity extends BaseMvpActivity<ServiceAgreementView, ServiceAgreementPresenter> implements ServiceAgreementView {


    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mAgree_tv)
    TextView mAgreeTv;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        mSeriesNoSale.setText(R.string.deal_title);
        // Starts the fetch; the text appears later, only when the presenter calls
        // serviceAgreement(bean).
        mPresenter.serviceAgreement();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_service_agreement);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ServiceAgreementPresenter createPresenter() {
        // Builds the presenter that initView() then calls through mPresenter.
        return new ServiceAgreementPresenter();
    }

    @Override
    public void serviceAgreement(ServiceAgreementBean bean) {
        // The bean must be non-null here, since its agreement string is read before anything else;
        // the string is treated as HTML markup, not as plain text.
        String serviceAgreement = bean.getServiceAgreement();
        mAgreeTv.setText(Html.fromHtml(serviceAgreement));
    }

    @OnClick(R.id.mGobackImg)
    public void onClick(View view) {
        // Only the back button is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
        }
    }
}
