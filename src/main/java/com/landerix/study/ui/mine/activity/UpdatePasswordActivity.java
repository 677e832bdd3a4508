/*
 * Handles the change-password screen. Tapping confirm reads three trimmed inputs and checks them
 * in order: none empty, new equals confirm, each at least 6 characters. Each failure shows a toast
 * and sends nothing. When every check passes, the presenter receives the old and new password. It
 * later reports back through the progress callbacks and updatePasswordSucceed, which closes the
 * screen only when the response state is 0.
 */
package com.landerix.study.ui.mine.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.presenter.UpdatePasswordPresenter;
import com.landerix.study.ui.mine.view.UpdatePasswordView;
import com.landerix.study.utils.LoadingDialog;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordView, UpdatePasswordPresenter> implements UpdatePasswordView {
    /**
     * These fields are filled by UpdatePasswordActivity_ViewBinding. The binding throws if the
     * layout lacks any of these ids.
     */
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mPass_old_password_ed)
    EditText mPassOldPasswordEd;
    @BindView(R.id.mPass_new_password_ed)
    EditText mPassNewPasswordEd;
    @BindView(R.id.mPass_sure_password_ed)
    EditText mPassSurePasswordEd;
    @BindView(R.id.mPass_sure)
    ImageView mPassSure;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("修改密码");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_update_password);

    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter();
    }

    @OnClick({R.id.mGobackImg, R.id.mPass_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mPass_sure:
                // Trimming drops leading and trailing spaces before the checks. For example, "
                // abc123 " counts as the six characters "abc123".
                String oldPass = mPassOldPasswordEd.getText().toString().trim();
                String newPass = mPassNewPasswordEd.getText().toString().trim();
                String surePass = mPassSurePasswordEd.getText().toString().trim();
                // Emptiness is checked first. One blank field gives the generic "enter password"
                // toast, even if the other fields would also fail later.
                if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(surePass)){
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(),"请输入密码");
                    return;
                }
                // A mismatch shows a toast and skips the length check and the request. It leaves
                // the switch through the break below.
                if (!newPass.equals(surePass)){
                    ToastUtil.customMsgToastShort(MyApplication.getInstance(),"请重新输入确认密码");
                }else {
                    // Each of the three must have at least 6 characters after trimming. For
                    // example, old "12345" with new and confirm "abcdef" is rejected here.
                    if (oldPass.length()<6 || newPass.length()<6 || surePass.length()<6){
                        ToastUtil.customMsgToastShort(MyApplication.getInstance(),"亲！密码为6~12位");
                        return;
                    }
                    // surePass equals newPass at this point, so the new password sent is the one
                    // typed twice.
                    mPresenter.updatePassword(oldPass,surePass);

                }

                break;
        }
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {
        // The loading dialog opens with the "submitting" text while the request runs. hideProgress
        // closes it.
        LoadingDialog.showDialogForLoading(this, "正在提交...", true);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 修改密码成功
     */
    @Override
    public void updatePasswordSucceed(ResponseBase responseBase) {
        // Only state 0 counts as success. It shows a toast and finishes the screen. Any other
        // state shows a failure toast and keeps the inputs on screen.
        if (responseBase.getState() == 0){
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改密码成功");
            finish();
        }else {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "修改密码失败");

        }
    }
}
