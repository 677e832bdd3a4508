/*
 * Shows the registration choice screen, where the user picks between an organization option and a
 * student option and then continues to TouristRegisterActivity with the choice passed as an int
 * "type" extra. The chosen option is tracked only through which of the two check images is
 * visible, and the confirm button reads that visibility back. The underlined agreement link opens
 * ServiceAgreementActivity, and the back button finishes the screen.
 */
package com.landerix.study.ui.login.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.views.ContourTextView;

public class RegisterActivity extends BaseMvpActivity {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mRegister_organization_img)
    ImageView mRegisterOrganizationImg;
    @BindView(R.id.mRegister_qr)
    ContourTextView mRegisterQr;
    @BindView(R.id.mRegister_organization_relat)
    FrameLayout mRegisterOrganizationRelat;
    @BindView(R.id.mRegister_student_img)
    ImageView mRegisterStudentImg;
    @BindView(R.id.mRegister_student_relat)
    FrameLayout mRegisterStudentRelat;
    @BindView(R.id.mRegister_sure_tv)
    TextView mRegisterSureTv;
    @BindView(R.id.mRegister_deal_tv)
    TextView mRegisterDealTv;
    /**
     * Marked as needing API level 23 (Build.VERSION_CODES.M), so callers on older platforms must
     * not reach this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        mSeriesNoSale.setText(R.string.register_title_tv);
        // The agreement text is wrapped in <u> tags and passed through Html.fromHtml, so the link
        // shows underlined without a separate span.
        mRegisterDealTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.register_deal_content_tv) + "</u>"));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mGobackImg, R.id.mRegister_organization_relat, R.id.mRegister_student_relat, R.id.mRegister_sure_tv, R.id.mRegister_deal_tv})
    public void onClick(View view) {
        // A fresh Bundle is built on every click, but only the confirm branch fills it and passes
        // it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            // The two option frames act as a radio pair: tapping one shows its own check image and
            // hides the other's, so at most one is visible after any tap.
            case R.id.mRegister_organization_relat:
                mRegisterOrganizationImg.setVisibility(View.VISIBLE);
                mRegisterStudentImg.setVisibility(View.GONE);
                break;
            case R.id.mRegister_student_relat:
                mRegisterOrganizationImg.setVisibility(View.GONE);
                mRegisterStudentImg.setVisibility(View.VISIBLE);
                break;
            case R.id.mRegister_sure_tv:
                // Organization gives type 2; every other state, including a student choice or
                // neither image shown, gives type 1. For example, tapping the student frame and
                // then confirm sends type 1.
                if (mRegisterOrganizationImg.getVisibility() == View.VISIBLE) {
                    bundle.putInt("type", 2);
                    startActivity(TouristRegisterActivity.class, bundle);
                } else {
                    bundle.putInt("type", 1);
                    startActivity(TouristRegisterActivity.class, bundle);
                }
                break;
            case R.id.mRegister_deal_tv:
                startActivity(ServiceAgreementActivity.class);

                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is built for this screen, and this class's code never reads mPresenter.
        return null;
    }
}
