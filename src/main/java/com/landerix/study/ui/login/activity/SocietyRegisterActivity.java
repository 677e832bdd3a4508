/*
 * Runs a phone-number sign-up screen. The user enters a phone number, a name, an SMS code and,
 * optionally, a campus code, and the activity checks these before passing them to
 * SocietyRegisterPresenter. A non-empty campus code is sent for checking when its field loses
 * focus, and the view callback getCheckCampusCode shows or hides the instrument row, whose choices
 * come from the returned course type list. A successful code request starts a once-a-second
 * countdown, driven by a Handler that calls back into handleMessage, and it keeps the resend
 * button locked until the count passes zero. On a successful registration, studentRegistSucceed
 * stores the token and user id, updates the user instance and replaces this screen with
 * MainActivity.
 */
package com.landerix.study.ui.login.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.login.presenter.SocietyRegisterPresenter;
import com.landerix.study.ui.login.view.SocietyRegisterView;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.popupwindow.CourseTypePopupwindow;

import java.util.List;

public class SocietyRegisterActivity extends BaseMvpActivity<SocietyRegisterView, SocietyRegisterPresenter>
        implements SocietyRegisterView, Handler.Callback , CourseTypePopupwindow.OnSelectCourseInterface{
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mTourist_phone_ed)
    EditText mTouristPhoneEd;
    @BindView(R.id.mTourist_code_ed)
    EditText mTouristCodeEd;
    @BindView(R.id.mTourist_gain_code)
    TextView mTouristGainCode;
    @BindView(R.id.mTourist_musical_tv)
    TextView mTouristMusicalTv;
    @BindView(R.id.mTourist_school_ed)
    EditText mTouristSchoolEd;
    @BindView(R.id.mMusic_linear)
    LinearLayout mMusicLinear;
    @BindView(R.id.mLiner_rootView)
    LinearLayout mLinerRootView;
    @BindView(R.id.name_ed)
    EditText mNameEd;
    /**
     * Holds the selected instrument as the popup position turned into a string. It stays null
     * until onSelectCourse runs and is passed as it is to studentRegist.
     */
    private String muiscId;
    /**
     * Holds the choices for the instrument popup, filled only by a successful campus-code check
     * that carries data. While it is null, tapping the instrument row does nothing beyond hiding
     * the keyboard.
     */
    private List<ResponseCheckCampusCode.CourseTypeListBean> courseTypeList;

    /**
     * Holds the seconds left on the resend label. Each tick shows the value and then decrements
     * it, so from 59 the labels run from 59 down to 0, and the button unlocks on the tick that
     * finds -1.
     */
    int time = 59;
    /**
     * Built with this activity as its Callback, so every message it delivers, including each
     * countdown tick, lands in handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * Message code that tags countdown ticks so that removeMessages can drop all pending ones at
     * once.
     */
    private int JISHI = 10;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("注册");
        mTouristSchoolEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks only on losing focus and only for non-blank text, so typing does not send
                // a request per keystroke.
                if (!hasFocus && !TextUtils.isEmpty(mTouristSchoolEd.getText().toString().trim())) {
                    mPresenter.verifyCode(mTouristSchoolEd.getText().toString().trim());
                }
            }
        });
        mTouristSchoolEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field rather than s, so whitespace-only input also counts as
                // empty. Emptying the field drops the shown instrument, and with it the submit
                // rule that demands one.
                if (TextUtils.isEmpty(mTouristSchoolEd.getText().toString().trim())) {
                    mMusicLinear.setVisibility(View.GONE);
                    mTouristMusicalTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_society_register);

    }

    @Override
    protected SocietyRegisterPresenter createPresenter() {
        return new SocietyRegisterPresenter();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mGobackImg, R.id.mTourist_sure_tv, R.id.mTourist_gain_code, R.id.mTourist_musical_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mTourist_sure_tv:
                // If the school field held focus, clearing it fires its focus listener, so a
                // campus-code check may start alongside the registration.
                clearEditFocus();
                if (!RegularUtils.isMobile(mTouristPhoneEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }

                // The name must be 1 to 18 CJK ideographs or 1 to 18 Latin letters, never a mix.
                // For example, "Anna" passes, while "Anna1" or "Anna Lee" fails.
                if (!RegularUtils.isMatch("^[\\u4e00-\\u9fa5]{1,18}$|^[A-Za-z]{1,18}$", mNameEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入18位中文或英文");
                    return;
                }
                if (TextUtils.isEmpty(mTouristCodeEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码");
                    return;
                }
                // An instrument is required only when a campus code was entered.
                if (!TextUtils.isEmpty(mTouristSchoolEd.getText().toString().trim())) {
                    if (TextUtils.isEmpty(mTouristMusicalTv.getText().toString())) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择乐器");
                        return;
                    }
                }
                // A blank campus code is sent as the literal "visitor".
                String campusCode = TextUtils.isEmpty(mTouristSchoolEd.getText().toString().trim()) ?
                        "visitor" :
                        mTouristSchoolEd.getText().toString().trim();
                mPresenter.studentRegist(muiscId,
                        campusCode,
                        mTouristCodeEd.getText().toString().trim(),
                        mTouristPhoneEd.getText().toString().trim(),
                        mNameEd.getText().toString().trim());
                break;

            case R.id.mTourist_gain_code:
                // Uses the same phone check as submission; the second argument to sendCode is
                // passed through unchanged.
                if (TextUtils.isEmpty(mTouristPhoneEd.getText().toString().trim())
                        || !RegularUtils.isMobile(mTouristPhoneEd.getText().toString().trim())) {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }
                mPresenter.sendCode(mTouristPhoneEd.getText().toString().trim(), true);
                break;
            case R.id.mTourist_musical_tv:

                KeyboardUtils.hideSoftInput(this);

                // There is nothing to offer until a campus check has supplied a course list.
                if(courseTypeList == null){
                    return;
                }

                CourseTypePopupwindow popupwindow = new CourseTypePopupwindow(this);
                popupwindow.setOnSelectCourseInterface(this);
                popupwindow.showPopupWindow(mLinerRootView, courseTypeList);

                break;
        }
    }

    private void clearEditFocus() {
        KeyboardUtils.hideSoftInput(this);
        mTouristCodeEd.clearFocus();
        mTouristMusicalTv.clearFocus();
        mTouristSchoolEd.clearFocus();
        mTouristPhoneEd.clearFocus();
    }

    //定时
    @Override
    public boolean handleMessage(Message msg) {
        // Each pass either posts the next tick one second later or, once time is below zero,
        // restores the label and makes the button clickable again. Returning false lets the
        // Handler's own empty handleMessage run as well.
        if (time >= 0) {
            mTouristGainCode.setText("重发" + "(" + time + "s" + ")");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mTouristGainCode.setText("获取验证码");
            mTouristGainCode.setFocusable(true);
            mTouristGainCode.setClickable(true);
        }
        return false;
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
    public void getCheckCampusCode(ResponseCheckCampusCode info, int state) {
        // State 0 means the code was accepted. Any other state hides the row and clears the shown
        // instrument name.
        if (state == 0) {
            mMusicLinear.setVisibility(View.VISIBLE);
            if (info != null) {
                courseTypeList = info.getCourseTypeList();
            }
        } else {
            mMusicLinear.setVisibility(View.GONE);
            mTouristMusicalTv.setText("");
        }
    }

    @Override
    public void studentRegistSucceed(UserInfo userInfo, String msg) {
        // Any msg other than "0" leaves the screen unchanged.
        if (msg.equals("0")) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "注册成功,请尽快到更多设置中修改密码");
            // The token and user id are written before updateUserInfo and the switch to
            // MainActivity; apply saves them asynchronously.
            SharedPreferences.Editor editorInstance = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
            editorInstance.putString("token", userInfo.getStudentInfo().getToken());
            editorInstance.putString("userId", String.valueOf(userInfo.getStudentInfo().getId()));
            editorInstance.apply();
            UserInstance.instance.updateUserInfo(userInfo);
            startActivity(MainActivity.class);

            finish();
        }

    }

    @Override
    public void codeSucceed(ResponseBase responseBase) {
        // Only state 0 starts the countdown. The button is locked first, and time is reset to 59
        // so that a new request restarts the count from the top.
        if (responseBase.getState() == 0) {
            mTouristGainCode.setClickable(false);
            mTouristGainCode.setFocusable(false);
            time = 59;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so that handleMessage no longer updates the views of a destroyed
        // activity.
        handler.removeMessages(JISHI);
    }

    @Override
    public void onSelectCourse(int position, String courseTypeName) {
        // The list position itself becomes the value later sent to studentRegist.
        muiscId = String.valueOf(position);
        mTouristMusicalTv.setText(courseTypeName);
    }
}
