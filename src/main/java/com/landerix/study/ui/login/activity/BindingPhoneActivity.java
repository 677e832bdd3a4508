/*
 * Screen shown after a third-party sign-in that links the external account (its id and login type
 * come from the launching Intent's extras) to a phone number confirmed by an SMS code. Taps go
 * through onClick, which checks the phone and code fields before calling the presenter. The
 * presenter answers through sendCode and bindingSucceed. A successful code request starts a
 * one-second countdown that runs in handleMessage on the activity's own Handler and makes the send
 * button usable again at the end. On a successful bind, the phone, token and user id are stored,
 * the shared user instance is updated and MainActivity replaces this screen.
 */
package com.landerix.study.ui.login.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.presenter.BindingPresenter;
import com.landerix.study.ui.login.view.BindingView;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;

/**
 * 完善资料
 */
public class BindingPhoneActivity extends BaseMvpActivity<BindingView, BindingPresenter> implements Handler.Callback, BindingView {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLogin_phone)
    EditText mLoginPhone;
    @BindView(R.id.mLogin_password)
    EditText mLoginPassword;
    @BindView(R.id.mLogin_clear_phone_img)
    ImageView mLoginClearPhoneImg;
    @BindView(R.id.mLogin_send_code_tv)
    TextView mLoginSendCodeTv;
    @BindView(R.id.mBinbing_name_tv)
    TextView mBinbingNameTv;
    /**
     * Seconds left on the resend countdown. handleMessage shows and decrements it, and sendCode
     * resets it to 59 before the first tick.
     */
    int time = 59;
    /**
     * The Handler is built with this activity as its Callback, so every delayed message it sends
     * is handled by handleMessage on the thread that created the activity.
     */
    private Handler handler = new Handler(this);
    /**
     * Message code for the countdown ticks. It is used both to post ticks and to cancel the ones
     * still queued.
     */
    private int JISHI = 10;
    private String uid;                   //第三方openid
    private String loginType;             //3微信登录 4微博登录 其他为QQ登录

    @Override
    protected void initData() {
        mSeriesNoSale.setText("完善资料");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        // uid and loginType are kept in fields because the bind request in onClick sends them
        // back. username is only used for the label.
        Bundle extras = getIntent().getExtras();
        uid = extras.getString("uid");
        String username = extras.getString("username");
        loginType = extras.getString("loginType");
        String loginTitleName;
        // Only "3" and "4" are matched. Any other loginType gets the QQ label.
        if (loginType.equals("3")) {
            loginTitleName = "微信";
        } else if (loginType.equals("4")) {
            loginTitleName = "微博";
        } else {
            loginTitleName = "QQ";
        }
        // Example: loginType "3" and username "Tom" give 你的微信账号”Tom“通过验证.
        mBinbingNameTv.setText("你的" + loginTitleName + "账号”" + username + "“通过验证");
        editTextListener();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_binding_phone);
    }

    @Override
    protected BindingPresenter createPresenter() {
        return new BindingPresenter();
    }

    /**
     * One handler serves the four views wired in the binding class, and each case acts on the id
     * of the tapped view.
     */
    @OnClick({R.id.mGobackImg, R.id.mLogin_btn, R.id.mLogin_clear_phone_img, R.id.mLogin_send_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mLogin_btn:
                // The phone must be non-empty after trimming and pass RegularUtils.isMobile before
                // the code field is checked. A bad phone therefore always shows the phone toast
                // first.
                if (!TextUtils.isEmpty(mLoginPhone.getText().toString().trim()) && RegularUtils.isMobile(mLoginPhone.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mLoginPassword.getText().toString().trim())) {
                        // The code field's trimmed text is passed as the third argument. The
                        // result comes back later through bindingSucceed.
                        mPresenter.openIdBind(mLoginPhone.getText().toString().trim(), loginType, mLoginPassword.getText().toString().trim(), uid);
                    } else {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码!");
                    }
                } else {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                }
                break;
            case R.id.mLogin_send_code_tv:
                if (!TextUtils.isEmpty(mLoginPhone.getText().toString().trim()) && RegularUtils.isMobile(mLoginPhone.getText().toString().trim())) {
                    // The button is not locked here. It stays clickable until sendCode receives a
                    // state of 0 from the presenter.
                    mPresenter.getSendCode(mLoginPhone.getText().toString().trim());
                } else {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                }
                break;
            case R.id.mLogin_clear_phone_img:
                // setText(null) empties the field and also triggers the watcher set up in
                // editTextListener.
                mLoginPhone.setText(null);
                mLoginClearPhoneImg.setVisibility(View.GONE);
                break;
        }
    }

    /*监听手机号是否有值*/
    private void editTextListener() {
        mLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            /*只有在手机号有内容的时候，在展示清除手机号按钮*/
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses trimmed text, so a field holding only spaces keeps the clear
                // button hidden.
                if (!TextUtils.isEmpty(mLoginPhone.getText().toString().trim())) {
                    mLoginClearPhoneImg.setVisibility(View.VISIBLE);
                } else {
                    mLoginClearPhoneImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Trace: sendCode sets time to 59 and posts the first tick. The ticks show 59s down to 0s,
        // each one rescheduling itself a second later. The tick after 0s finds time at -1,
        // restores the label and makes the button clickable again, about 61 seconds after the
        // request.
        if (time >= 0) {
            mLoginSendCodeTv.setText(time + "s" + "重新获取");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mLoginSendCodeTv.setText("获取验证码");
            mLoginSendCodeTv.setFocusable(true);
            mLoginSendCodeTv.setClickable(true);
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so handleMessage does not run against the views of a destroyed
        // activity.
        handler.removeMessages(JISHI);
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(BindingPhoneActivity.this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void sendCode(ResponseBase base) {
        // Only a state of 0 locks the button and starts the countdown. Any other state leaves it
        // clickable.
        if (base.getState() == 0) {
            mLoginSendCodeTv.setClickable(false);
            mLoginSendCodeTv.setFocusable(false);
            time = 59;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        }
    }

    @Override
    public void bindingSucceed(UserInfo userInfo) {
        // A null result stops here, with nothing stored and no navigation.
        if (userInfo == null) {
            return;
        }
        String phone = mLoginPhone.getText().toString().trim();
        // The code field is stored untrimmed under the "password" key, while the phone is stored
        // trimmed.
        String password = mLoginPassword.getText().toString();
        SharePCach.saveStringCach("phone", phone);
        SharePCach.saveStringCach("password", password);

        SharedPreferences.Editor editor = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
        editor.putString("token", userInfo.getStudentInfo().getToken());
        editor.putString("userId", String.valueOf(userInfo.getStudentInfo().getId()));
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();
        UserInstance.instance.updateUserInfo(userInfo);
        startActivity(MainActivity.class);
        // finish removes this screen, so going back from MainActivity does not return here.
        finish();
    }
}
