/*
 * Runs the login screen, which signs a student in with a phone number plus password, a phone
 * number plus SMS code, or a third-party platform account, and then picks the next screen. Clicks
 * arrive in onClick. Phone logins are checked in loginCheck, and third-party logins go through
 * otherLogin and authListener; both paths end in the presenter's verifyLogin. The presenter
 * answers through the LoginView callbacks: sendCode starts a countdown that handleMessage runs on
 * this activity's Handler, and getLoginSucceed stores the token and routes onward. The fields
 * phone, password, randomCode, uid, name and loginType are shared between these steps, so each
 * verifyLogin call sends whatever the last flow left in them.
 */
package com.landerix.study.ui.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.bean.UpgradeBean;
import com.landerix.study.ui.login.presenter.LoginPresenter;
import com.landerix.study.ui.login.view.LoginView;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.mine.activity.UpdatePhoneActivity;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, Handler.Callback {
    @BindView(R.id.mLogin_phone)
    EditText mLoginPhone;
    @BindView(R.id.mLogin_clear_phone_img)
    ImageView mLoginClearPhoneImg;
    @BindView(R.id.mLogin_password)
    EditText mLoginPassword;
    @BindView(R.id.mLogin_send_code_tv)
    TextView mLoginSendCodeTv;//获取验证码
    @BindView(R.id.mHintTv)
    TextView mHintTv;
    @BindView(R.id.mLogin_btn)
    TextView mLoginBtn;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.mLogin_logo)
    ImageView mLoginLogo;
    @BindView(R.id.mLogin_switch_code_btn)
    TextView mLoginSwitchCodeBtn;
    @BindView(R.id.mLogin_switch_password_btn)
    TextView mLoginSwitchPasswordBtn;
    @BindView(R.id.mLogin_forget_tv)
    TextView mLoginForgetTv;
    @BindView(R.id.mLogin_register_tv)
    TextView mLoginRegisterTv;
    //  第三方登录返回的用户名
    private String name;

    /**
     * Filled only by loginCheck. authListener resends them unchanged, so they stay null until a
     * phone login has been tried.
     */
    private String password;
    private String phone;
    private String randomCode;
    /**
     * Set only from the "uid" entry delivered to authListener. It is passed to every verifyLogin
     * call, including phone logins, where it is null unless a third-party authorization finished
     * earlier.
     */
    private String uid;

    /**
     * Scratch flag for saveGrade. It is set during the scan of the cached list and reset to false
     * afterwards, so the next call starts clean.
     */
    private boolean isSaveUser = false;

    private int mSwitchType = 2;//1 验证码登录，2 密码登录
    /**
     * Seconds shown on the resend label. sendCode resets it to 59, and handleMessage lowers it
     * once per second.
     */
    int time = 59;
    /**
     * Message "what" code that tags the countdown messages, so removeMessages cancels only those.
     */
    private int JISHI = 10;
    /**
     * Built with this activity as its Callback, so the delayed countdown messages come back to
     * handleMessage on the thread that created the activity.
     */
    private Handler handler = new Handler(this);
    /**
     * Sent with each login. onClick sets "3", "5" or "4" per platform, loginCheck sets "2" for SMS
     * code and empty for password, and authListener sets it to null after an error or cancel.
     */
    private String loginType = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        // Asks for the three permissions on every launch; the results are received but nothing is
        // done with them.
        requestPermissionList(LoginActivity.this);
        // Restores a number cached by an earlier successful login and puts the cursor at its end.
        // The clear icon is shown by hand because the watcher from editTextListener is not
        // attached yet.
        if (!TextUtils.isEmpty(SharePCach.loadStringCach("phone"))) {
            mLoginPhone.setText(SharePCach.loadStringCach("phone"));
            mLoginPhone.setSelection(mLoginPhone.getText().length());
            mLoginClearPhoneImg.setVisibility(View.VISIBLE);
        }
        // Wraps the string in u tags so that Html.fromHtml renders the forgot-password text
        // underlined.
        mLoginForgetTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.login_forget_tv) + "</u>"));
        editTextListener();
        // Starts masked to match the default password mode, where mSwitchType is 2.
        mLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login_two);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the foreground, the stored token and userId are blanked.
        // They are written again only in getLoginSucceed, once a student record comes back.
        SharedPreferences.Editor editor = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
        editor.putString("token", null );
        editor.putString("userId", null );
        editor.apply();
    }

    @OnClick({R.id.mLogin_wx_img, R.id.mLogin_qq_img, R.id.mLogin_weibo_img, R.id.mLogin_clear_phone_img, R.id.mLogin_send_code_tv, R.id.mLogin_register_tv,
            R.id.mLogin_btn, R.id.mLogin_switch_code_btn, R.id.mLogin_switch_password_btn, R.id.mLogin_forget_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            //微信登录
            case R.id.mLogin_wx_img:
                // A platform login starts only when the matching app is installed. Otherwise a
                // toast is shown and any loading dialog is closed.
                if (UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    loginType = "3";
                    otherLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.customMsgToastShort(LoginActivity.this,"请安装微信");
                    hideProgress();
                }
                break;
            //qq登录
            case R.id.mLogin_qq_img:
                if (UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, SHARE_MEDIA.QQ)) {
                    otherLogin(SHARE_MEDIA.QQ);
                    loginType = "5";
                } else {
                    ToastUtil.customMsgToastShort(LoginActivity.this,"请安装QQ");
                    hideProgress();
                }
                break;
            //微博登录
            case R.id.mLogin_weibo_img:
                if (UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, SHARE_MEDIA.SINA)) {
                    otherLogin(SHARE_MEDIA.SINA);
                    loginType = "4";
                } else {
                    ToastUtil.customMsgToastShort(LoginActivity.this,"请安装微博");
                    hideProgress();
                }
                break;
            //清空手机号
            case R.id.mLogin_clear_phone_img:
                mLoginPhone.setText(null);
                mLoginClearPhoneImg.setVisibility(View.GONE);
                break;
            //获取验证码
            case R.id.mLogin_send_code_tv:
                // A code is requested only for a non-empty number that RegularUtils.isMobile
                // accepts. The countdown begins later, in sendCode, once the server answers.
                if (!TextUtils.isEmpty(mLoginPhone.getText().toString().trim()) && RegularUtils.isMobile(mLoginPhone.getText().toString().trim() )) {
                    mPresenter.getSendCode(mLoginPhone.getText().toString().trim() );
                } else {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                }
                break;
            //注册
            case R.id.mLogin_register_tv:
                startActivity(SocietyRegisterActivity.class);
                break;
            //登录
            case R.id.mLogin_btn:
                KeyboardUtils.hideSoftInput(this);
                loginCheck();
                break;
            //验证码切换
            case R.id.mLogin_switch_code_btn:
                // Code mode shows the field as plain text, clears what was typed, shows the
                // send-code button and hides the hint. The password case below reverses each of
                // these steps.
                mLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mLoginPassword.setText("");
                mLoginSwitchCodeBtn.setBackgroundResource(R.mipmap.icon_login_switch_select);
                mLoginSwitchPasswordBtn.setBackgroundResource(R.mipmap.icon_login_switch_no_select);
                mSwitchType = 1;
                mLoginSendCodeTv.setVisibility(View.VISIBLE);
                mLoginPassword.setHint(getString(R.string.tourist_code_hint));
                mHintTv.setVisibility(View.INVISIBLE);
                break;
            //密码登录
            case R.id.mLogin_switch_password_btn:
                mLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mLoginPassword.setText("");
                mLoginSwitchPasswordBtn.setBackgroundResource(R.mipmap.icon_login_switch_select);
                mLoginSwitchCodeBtn.setBackgroundResource(R.mipmap.icon_login_switch_no_select);
                mSwitchType = 2;
                mLoginSendCodeTv.setVisibility(View.INVISIBLE);
                mLoginPassword.setHint(getString(R.string.login_password_tv));
                mHintTv.setVisibility(View.VISIBLE);
                break;
            //忘记密码
            case R.id.mLogin_forget_tv:
                startActivity(ForgetActivity.class);
                break;
        }
    }

    /**
     * 点击其他地方隐藏键盘窗口
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, and the event is always passed on afterwards, so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /*验证登录*/
    private void loginCheck() {
        // The trimmed number is kept in the phone field, where a later third-party completion also
        // reads it.
        phone = mLoginPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && RegularUtils.isMobile(phone)) {
            // Empty input is rejected before anything is sent, with a message that names the field
            // for the current mode, code or password.
            if (TextUtils.isEmpty(mLoginPassword.getText().toString().trim())) {
                if (mSwitchType == 1) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码!");
                } else {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入密码!");
                }
                return;
            }
            // Code mode sends the code with a null password and loginType "2". Password mode sends
            // the password with a null code and an empty loginType. Both send the current uid.
            if (mSwitchType == 1) {
                loginType = "2";
                randomCode = mLoginPassword.getText().toString().trim();
                mPresenter.verifyLogin(phone, null, loginType, randomCode, uid);
            } else {
                loginType = "";
                password = mLoginPassword.getText().toString().trim();
                mPresenter.verifyLogin(phone, password, loginType, null, uid);
            }
        } else {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
        }
    }

    /*输入框监听*/
    private void editTextListener() {
        mLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the trimmed text is non-empty, so a field
                // holding only spaces hides it.
                if (!TextUtils.isEmpty(mLoginPhone.getText().toString().trim())) {
                    mLoginClearPhoneImg.setVisibility(View.VISIBLE);
                } else {
                    mLoginClearPhoneImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Receives the result of the getPlatformInfo call made in otherLogin; the SDK delivers it
     * after onActivityResult forwards the platform's reply.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            hideProgress();
            //授权成功
            uid = data.get("uid");
            name = (data.get("name"));
            mPresenter.verifyLogin(phone, password, loginType, randomCode, uid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideProgress();
            ToastUtil.customMsgToastShort(LoginActivity.this,"登录失败");
            // After an error or cancel, loginType is null, so a later flow has to set it again
            // before logging in.
            loginType = null;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideProgress();
            loginType = null;
        }
    };

    /*第三方登录流程*/
    private void otherLogin(SHARE_MEDIA platform) {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
        // Configures the SDK to require authorization when it fetches user info, then requests the
        // platform profile. The loading dialog stays up until authListener hides it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, platform, authListener);
    }

    /**
     * 判断触摸点是否落在当前输入框之外
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. The touch is compared with the field's
        // bounds in window coordinates, and a touch on an edge counts as outside. Example: for a
        // field at left 40, top 300, 600 wide and 100 high, the keyboard stays for 40 < x < 640
        // and 300 < y < 400, and a tap at y = 400 hides it.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在登录...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    /*登录成功保存数据*/
    @Override
    public void getLoginSucceed(UserInfo user) {
        // The current field contents are cached, not the earlier fields. In code mode the
        // "password" entry holds the typed code, stored untrimmed.
        String phone = mLoginPhone.getText().toString().trim();
        String password = mLoginPassword.getText().toString();
        SharePCach.saveStringCach("phone", phone);
        SharePCach.saveStringCach("password", password);
        // With no student record, the uid, name and loginType are handed to BindingPhoneActivity
        // and this screen stays open.
        if (user.getStudentInfo() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            bundle.putString("username", name);
            bundle.putString("loginType", loginType);
            startActivity(BindingPhoneActivity.class, bundle);
        }else {
            // Otherwise the grade entry is recorded and the token and id are stored before the
            // next screen is chosen.
            saveGrade(user);
            SharedPreferences.Editor editor = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
            editor.putString("token", user.getStudentInfo().getToken());
            editor.putString("userId", String.valueOf(user.getStudentInfo().getId()));
            editor.apply();
            // Only a valid phone leads to MainActivity and closes this screen. Otherwise
            // UpdatePhoneActivity gets the number, the user object and type 1, and this screen is
            // not finished.
            if (user.getStudentInfo().isPhoneIsValid()){
                UserInstance.instance.updateUserInfo(user);
                startActivity(MainActivity.class);
                finish();
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putString("phone",mLoginPhone.getText().toString().trim());
                bundle.putSerializable("user", user);
                startActivity(UpdatePhoneActivity.class,bundle);
            }
        }
    }

    /**
     * Keeps one UpgradeBean per studentMainId in the cached "Upgrade" list, adding one with the
     * student's campus id and level name when no entry matches. Example: with cached ids A and B,
     * logging in as C appends C, while logging in as A changes nothing. Any exception ends the
     * method without affecting the rest of the login.
     */
    private void saveGrade(UserInfo user) {
        try {
            List dataList = SharePCach.getDataList("Upgrade");
            if (dataList.size() <= 0) {
                List<UpgradeBean.SchoolBean> list = new ArrayList<>();
                list.add(new UpgradeBean.SchoolBean(user.getStudentInfo().getCampusId(), user.getStudentInfo().getLevelName()));
                dataList.add(new UpgradeBean(user.getStudentInfo().getStudentMainId(), list));
                SharePCach.setDataList("Upgrade", dataList);
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (((UpgradeBean) dataList.get(i)).getStudentMainId().equals(user.getStudentInfo().getStudentMainId())) {
                        isSaveUser = true;
                    }
                }

                if (!isSaveUser) {
                    List<UpgradeBean.SchoolBean> list = new ArrayList<>();
                    list.add(new UpgradeBean.SchoolBean(user.getStudentInfo().getCampusId(), user.getStudentInfo().getLevelName()));
                    dataList.add(new UpgradeBean(user.getStudentInfo().getStudentMainId(), list));
                    SharePCach.setDataList("Upgrade", dataList);
                }

                isSaveUser = false;
                // The list is logged as JSON only on the non-empty path.
                Log.i("TAG", "getLoginSucceed: " + new Gson().toJson(dataList));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void sendCode(ResponseBase responseBase) {
        // Only state 0 disables the button and starts the countdown. Any other state leaves the
        // button usable.
        if (responseBase.getState() == 0) {
            mLoginSendCodeTv.setClickable(false);
            mLoginSendCodeTv.setFocusable(false);
            time = 59;
            // The first tick is posted one second after the server's answer.
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        }
    }

    private void requestPermissionList(Activity activity) {
        new RxPermissions(activity)
                .requestEach(Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission permission) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick shows the current value and then decrements it, so the label runs from 59s
        // down to 0s over 60 ticks. The next tick finds -1, restores the label and makes the
        // button clickable again.
        if (time >= 0) {
            mLoginSendCodeTv.setText(time + "s重新获取");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mLoginSendCodeTv.setText("获取验证码");
            mLoginSendCodeTv.setFocusable(true);
            mLoginSendCodeTv.setClickable(true);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending ticks so that no countdown message reaches this activity's views after
        // it is destroyed.
        handler.removeMessages(JISHI);
    }

    /*第三方登录回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the SDK, which needs it to finish a platform authorization and
        // call authListener.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
