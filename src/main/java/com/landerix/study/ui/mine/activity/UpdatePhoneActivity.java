/*
 * Edits one user field chosen by the integer "type" intent extra: 1 verifies a phone number, 2
 * changes it, 3 changes the birth date, and any other value edits gender. initView shows only the
 * matching layout section and fills it from the intent. onClick validates the input and passes it
 * to the presenter, which reports back through senCodeSucceed, updatePhoneSucceed and
 * updateForAppSucceed. The resend-code countdown runs on a Handler whose messages re-post
 * themselves once a second and shares the time field with senCodeSucceed. A successful request
 * finishes the screen; in verify mode it also stores the phone, updates the user instance and
 * opens MainActivity.
 */
package com.landerix.study.ui.mine.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.mine.presenter.UpdatePhonePresenter;
import com.landerix.study.ui.mine.view.UpdatePhoneView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;
import com.landerix.study.views.ContourTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码、日期和性别的activity
 */

public class UpdatePhoneActivity extends BaseMvpActivity<UpdatePhoneView, UpdatePhonePresenter> implements Handler.Callback, UpdatePhoneView {


    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mPhone_phone_ed)
    EditText mPhonePhoneEd;
    @BindView(R.id.mPhone_code_ed)
    EditText mPhoneCodeEd;
    @BindView(R.id.mPhone_gain_code)
    TextView mPhoneGainCode;
    @BindView(R.id.mPhone_sure)
    ImageView mPhoneSure;
    @BindView(R.id.mPhone_title)
    ContourTextView mPhoneTitle;
    @BindView(R.id.mPhone_liner)
    LinearLayout mPhoneLiner;
    @BindView(R.id.mPhone_birthday_liner)
    LinearLayout mPhoneBirthdayLiner;
    @BindView(R.id.mPhone_code_linear)
    LinearLayout mPhoneCodeLinear;
    @BindView(R.id.mTourist_date_tv)
    TextView mTouristDateTv;
    @BindView(R.id.mPerson_sex_linera)
    LinearLayout mPersonSexLinera;
    @BindView(R.id.mTourist_man_checkbox)
    CheckBox mTouristManCheckbox;
    @BindView(R.id.mTourist_woman_checkbox)
    CheckBox mTouristWomanCheckbox;

    private int type;//1 验证手机号 2修改手机号码  3更改日期 其他更改性别
    /**
     * Seconds left on the resend countdown. senCodeSucceed resets it to 59 and each handler
     * message lowers it by one, so the label runs from 59 down to 0, and the button comes back
     * once the value goes negative.
     */
    int time = 59;
    /**
     * Bound to the looper of the thread creating the activity, with this activity as callback, so
     * every delayed message lands in handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * The "what" code of the countdown message, used both to post it and to cancel it.
     */
    private int JISHI = 10;
    private String userPhone;
    /**
     * Set only in verify mode, from the "user" extra, and handed to UserInstance after a
     * successful verification.
     */
    private UserInfo userInfo;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        // Defaults to 0 when the extra is missing, and 0 falls into the gender branch below.
        type = getIntent().getIntExtra("type", 0);
        // Verify mode prefills the number from the "phone" extra and keeps the user object for
        // updatePhoneSucceed.
        if (type == 1) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
            userPhone = getIntent().getStringExtra("phone");
            mPhonePhoneEd.setText(userPhone);
            // Puts the cursor after the prefilled number.
            mPhonePhoneEd.setSelection(mPhonePhoneEd.getText().length());
            mPhoneLiner.setVisibility(View.VISIBLE);
            mPhoneCodeLinear.setVisibility(View.VISIBLE);
            mSeriesNoSale.setText("验证手机号");
            mPhoneTitle.setText("手机号");
            ((EditText) mPhonePhoneEd).setHint("请输入新的手机号");
        } else if (type == 2) {
            mPhoneLiner.setVisibility(View.VISIBLE);
            mPhoneCodeLinear.setVisibility(View.VISIBLE);
            mSeriesNoSale.setText("更换手机号");
            mPhoneTitle.setText("手机号");
            ((EditText) mPhonePhoneEd).setHint("请输入新的手机号");
        } else if (type == 3) {
            // Date mode shows only the birthday row, with the birthDt extra as its text.
            mPhoneBirthdayLiner.setVisibility(View.VISIBLE);
            mSeriesNoSale.setText("更改日期");
            String stringExtra = getIntent().getStringExtra("birthDt");
            mTouristDateTv.setText(stringExtra);
        } else {
            mPersonSexLinera.setVisibility(View.VISIBLE);
            mSeriesNoSale.setText("选择性别");
            String stringExtra = getIntent().getStringExtra("sex");
            // A value of "0" checks the man box and any other non-empty value checks the woman
            // box; an empty or missing extra leaves both unchecked.
            if(!TextUtils.isEmpty(stringExtra)){
                if(stringExtra.equals("0")){
                    mTouristManCheckbox.setChecked(true);
                }else{
                    mTouristWomanCheckbox.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_update_phone);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter();
    }

    /**
     * Builds the form for updateForApp. Argument 1 gives a single vo.sex entry: "0" when the man
     * box is checked, otherwise "1". Any other argument gives vo.birthDt with the trimmed date
     * text. The argument is not the screen's type field; onClick passes 2 from the date screen and
     * 1 from the gender screen.
     */
    private Map<String, String> updateName(int type) {
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("vo.sex", mTouristManCheckbox.isChecked() ? 0 + "" : 1 + "");
        } else {
            map.put("vo.birthDt", mTouristDateTv.getText().toString().trim());
        }
        return map;
    }

    @OnClick({R.id.mPhone_sure, R.id.mGobackImg, R.id.mPhone_gain_code, R.id.mTourist_date_tv, R.id.mTourist_woman_checkbox, R.id.mTourist_man_checkbox, R.id.mTourist_woman_img, R.id.mTourist_man_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPhone_sure:
                if (type == 1) {
                    // The number must be non-empty and accepted by RegularUtils.isMobile before
                    // the code field is checked. For example, an empty number shows the
                    // wrong-number toast, not the missing-code one.
                    if (!TextUtils.isEmpty(mPhonePhoneEd.getText().toString().trim()) && RegularUtils.isMobile(mPhonePhoneEd.getText().toString().trim())) {
                        if (TextUtils.isEmpty(mPhoneCodeEd.getText().toString().trim())) {
                            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码");
                            return;
                        }
                        mPresenter.updatePhone(mPhonePhoneEd.getText().toString().trim(), mPhoneCodeEd.getText().toString().trim());
                    } else {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                        return;
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(mPhonePhoneEd.getText().toString().trim()) && RegularUtils.isMobile(mPhonePhoneEd.getText().toString().trim())) {
                        if (TextUtils.isEmpty(mPhoneCodeEd.getText().toString().trim())) {
                            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入验证码");
                            return;
                        }
                        mPresenter.updatePhone(mPhonePhoneEd.getText().toString().trim(), mPhoneCodeEd.getText().toString().trim());
                    } else {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                        return;
                    }
                } else if (type == 3) {
                    // Only emptiness is checked. The text is sent as shown, either in the form set
                    // by the picker dialog below or as loaded from the birthDt extra.
                    if (TextUtils.isEmpty(mTouristDateTv.getText().toString())) {
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择日期");
                        return;
                    }
                    mPresenter.updateForApp(updateName(2));
                } else {
                    // At least one box must be checked; the checkbox and image handlers below keep
                    // the two boxes from both being checked.
                    if(mTouristManCheckbox.isChecked() ||mTouristWomanCheckbox.isChecked()){
                        mPresenter.updateForApp(updateName(1));
                    }else{
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请选择性别");
                        return;
                    }

                }
                break;
            case R.id.mGobackImg:
                // In verify mode the cookies are cleared when leaving without verifying; the same
                // is done on the Back key in onKeyDown.
                if (type == 1) {
                    RetrofitClient.getInstance().clearCookies();
                }
                finish();
                break;
            case R.id.mPhone_gain_code:
                // Requests a code for the typed number. The countdown starts only when
                // senCodeSucceed sees state 0.
                if (!TextUtils.isEmpty(mPhonePhoneEd.getText().toString().trim()) && RegularUtils.isMobile(mPhonePhoneEd.getText().toString().trim())) {
                    mPresenter.sendForUpdatePhone(mPhonePhoneEd.getText().toString().trim());
                } else {
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请输入正确手机号!");
                    return;
                }

                break;

            case R.id.mTourist_date_tv:
                // A new picker is made on each tap and the current text is not loaded into it, so
                // it opens at its own default date.
                final DatePicker datePicker = new DatePicker(this);
                new AlertDialog.Builder(this).setView(datePicker).setTitle("选择日期").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getMonth is zero-based, hence the +1. For example, month index 0 and day
                        // 5 give "<year>-1-5", with no zero padding.
                        mTouristDateTv.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                }).setNegativeButton("取消", null).show();
                break;
            // The image toggles the man box. Checking it clears the woman box to keep the two
            // exclusive, and unchecking leaves both clear.
            case R.id.mTourist_man_img:
                if (mTouristManCheckbox.isChecked()) {
                    mTouristManCheckbox.setChecked(false);
                } else {
                    mTouristManCheckbox.setChecked(true);
                    mTouristWomanCheckbox.setChecked(false);
                }
                break;
            case R.id.mTourist_woman_img:
                if (mTouristWomanCheckbox.isChecked()) {
                    mTouristWomanCheckbox.setChecked(false);
                } else {
                    mTouristWomanCheckbox.setChecked(true);
                    mTouristManCheckbox.setChecked(false);
                }
                break;
            // The checkbox has already toggled itself when its click listener runs, so a newly
            // checked state clears the other box.
            case R.id.mTourist_woman_checkbox:
                if (mTouristWomanCheckbox.isChecked()) {
                    mTouristManCheckbox.setChecked(false);
                }
                break;
            case R.id.mTourist_man_checkbox:
                if (mTouristManCheckbox.isChecked()) {
                    mTouristWomanCheckbox.setChecked(false);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (time >= 0) {
            mPhoneGainCode.setText("重发(" + time + "s)");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mPhoneGainCode.setText("获取验证码");
            mPhoneGainCode.setFocusable(true);
            mPhoneGainCode.setClickable(true);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown message so the callback does not touch views after the
        // activity is destroyed.
        handler.removeMessages(JISHI);
    }

    @Override
    public void senCodeSucceed(ResponseBase responseBase) {//发送验证码成功
        // Only state 0 counts as sent; any other state leaves the button clickable and starts no
        // countdown.
        if (responseBase.getState() == 0) {
            mPhoneGainCode.setClickable(false);
            mPhoneGainCode.setFocusable(false);
            time = 59;
            // The first label change comes one second later, so the button keeps its previous text
            // until then.
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        }
    }

    @Override
    public void updatePhoneSucceed(ResponseBase responseBase) {//修改手机号码成功
        // State 0 means success in both phone modes. The number saved is read back from the input
        // field.
        if (responseBase.getState() == 0) {
            if (type == 1) {
                SharePCach.saveStringCach("phone", mPhonePhoneEd.getText().toString().trim());//保存手机号
                UserInstance.instance.updateUserInfo(userInfo);
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "验证成功！");
                // Verify mode goes on to MainActivity and closes this screen; change mode only
                // closes it.
                startActivity(MainActivity.class);
                finish();
            } else {
                SharePCach.saveStringCach("phone", mPhonePhoneEd.getText().toString().trim());//保存手机号
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改成功！");
                finish();
            }
        } else {
            if (type == 1) {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "验证失败！");
            } else {
                ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改失败！");
            }
        }
    }

    @Override
    public void updateForAppSucceed(ResponseBase responseBase) {//修改其他信息成功
        // Shared by the date and gender screens; only state 0 closes the screen, and any other
        // state keeps the input for another try.
        if (responseBase.getState() == 0) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改成功！");
            finish();
        } else {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改失败！");
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在提交...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for the Back key only, before the default handling.
        if (type == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
            RetrofitClient.getInstance().clearCookies();
        }
        // Passing the event on keeps the default key handling, so Back still leaves the screen
        // after the cookies are cleared.
        return super.onKeyDown(keyCode, event);
    }
}
