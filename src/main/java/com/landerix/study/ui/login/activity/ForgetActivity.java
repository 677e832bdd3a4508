/*
 * Password-reset screen: the user enters a phone number, requests an SMS code and types a new
 * password twice. onClick checks the inputs in a fixed order and passes them to the presenter,
 * which answers through sendCode and updatepwdSucceed. A state of 0 from the code request disables
 * the code button and starts a one-second countdown. The countdown runs in handleMessage on the
 * activity's own Handler and restores the button when it ends. A result of "0" from the update
 * takes the user back to LoginActivity.
 */
package com.landerix.study.ui.login.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.presenter.ForgetPresenter;
import com.landerix.study.ui.login.view.ForgetView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.ContourTextView;

/**
 * 忘记密码页面
 */
public class ForgetActivity extends BaseMvpActivity<ForgetView, ForgetPresenter> implements Handler.Callback, ForgetView {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mForget_phone_tv)
    ContourTextView mForgetPhoneTv;
    @BindView(R.id.mForget_phone_ed)
    EditText mForgetPhoneEd;
    @BindView(R.id.mForget_code_tv)
    ContourTextView mForgetCodeTv;
    @BindView(R.id.mForget_code_ed)
    EditText mForgetCodeEd;
    @BindView(R.id.mForget_gain_code)
    TextView mForgetGainCode;
    @BindView(R.id.mForget_password_tv)
    ContourTextView mForgetPasswordTv;
    @BindView(R.id.mForget_password_ed)
    EditText mForgetPasswordEd;
    @BindView(R.id.mForget_sure_password_tv)
    ContourTextView mForgetSurePasswordTv;
    @BindView(R.id.mForget_sure_password_ed)
    EditText mForgetSurePasswordEd;
    @BindView(R.id.mForget_sure_tv)
    TextView mForgetSureTv;
    /**
     * Countdown seconds. sendCode resets this to 59, and each tick decrements it.
     */
    int time = 59;
    /**
     * The Handler uses this activity as its Callback, so ticks posted here run handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * Message code for the ticks, also used to cancel the queued ones.
     */
    private int JISHI = 10;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
        mSeriesNoSale.setText(R.string.forget_title_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected ForgetPresenter createPresenter() {
        return new ForgetPresenter();
    }

    @OnClick({R.id.mGobackImg, R.id.mForget_gain_code, R.id.mForget_sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mForget_gain_code:
                // If the phone is empty after trimming or rejected by RegularUtils.isMobile, the
                // toast is shown and onClick returns without calling the presenter.
                if (TextUtils.isEmpty(mForgetPhoneEd.getText().toString().trim()) || !RegularUtils.isMobile(mForgetPhoneEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }
                mPresenter.getSendCode(mForgetPhoneEd.getText().toString().trim());
                break;
            case R.id.mForget_sure_tv:
                // The checks below run in order, and the first failure shows its toast and
                // returns. The user therefore sees one message per tap, in this order: phone,
                // code, empty passwords, mismatch, length.
                if (TextUtils.isEmpty(mForgetPhoneEd.getText().toString().trim()) || !RegularUtils.isMobile(mForgetPhoneEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }
                if (TextUtils.isEmpty(mForgetCodeEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mForgetPasswordEd.getText().toString().trim()) || TextUtils.isEmpty(mForgetSurePasswordEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "密码不能为空");
                    return;
                }
                // The comparison uses trimmed text, so "123456 " and "123456" count as equal.
                if (!mForgetPasswordEd.getText().toString().trim().equals(mForgetSurePasswordEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请重新输入新密码");
                    return;
                }
                // length() measures the untrimmed EditText content, so surrounding spaces count
                // toward the minimum of 6. Only this lower bound is checked here.
                if (mForgetPasswordEd.length() < 6 || mForgetSurePasswordEd.length() < 6) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "密码必须为6-32位");
                    return;
                }
                // Sends the phone, the confirmation password (equal to the first one after
                // trimming) and the code.
                mPresenter.updatePwd(mForgetPhoneEd.getText().toString().trim(), mForgetSurePasswordEd.getText().toString().trim(), mForgetCodeEd.getText().toString().trim());
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Trace: the ticks show 重发(59s) through 重发(0s), one per second. The next tick finds time
        // at -1, cancels any queued ticks and makes the button clickable again.
        if (time >= 0) {
            mForgetGainCode.setText("重发(" + time + "s)");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mForgetGainCode.setText("获取验证码");
            mForgetGainCode.setFocusable(true);
            mForgetGainCode.setClickable(true);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued ticks so none reach the views after the activity is destroyed.
        handler.removeMessages(JISHI);
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void sendCode(ResponseBase base) {
        // Only a state of 0 starts the countdown. Otherwise the button stays enabled for another
        // try.
        if (base.getState() == 0) {
            mForgetGainCode.setClickable(false);
            mForgetGainCode.setFocusable(false);
            time = 59;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        }
    }

    @Override
    public void updatepwdSucceed(String pwd) {
        // Any value other than "0" leaves the user on this screen, with no message shown from
        // here.
        if (pwd.equals("0")) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "找回密码成功");
            startActivity(LoginActivity.class);
            finish();
        }
    }
}
