/*
 * Connects BindingPhoneActivity to its layout. The constructor finds each required view under
 * source and stores it in the activity's fields. For the four tappable ids it also installs a
 * debouncing click listener that calls the activity's onClick. The tappable views are kept in
 * private fields so unbind can detach their listeners; unbind then nulls the activity's view
 * fields and the target, which makes the binding unusable afterwards.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class BindingPhoneActivity_ViewBinding<T extends BindingPhoneActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * These views are held only so unbind can remove their click listeners.
     */
    private View goBackImgView;
    private View clearPhoneImgView;
    private View sendCodeTvView;
    private View loginBtnView;

    @UiThread
    public BindingPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing under source. castView likewise fails if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
        target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
        goBackImgView = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // dispatched. It then passes the view to target.onClick, whose switch picks the action by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.mLogin_phone, "field 'mLoginPhone'", EditText.class);
        target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.mLogin_password, "field 'mLoginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mLogin_clear_phone_img, "field 'mLoginClearPhoneImg' and method 'onClick'");
        target.mLoginClearPhoneImg = Utils.castView(view, R.id.mLogin_clear_phone_img, "field 'mLoginClearPhoneImg'", ImageView.class);
        clearPhoneImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLogin_send_code_tv, "field 'mLoginSendCodeTv' and method 'onClick'");
        target.mLoginSendCodeTv = Utils.castView(view, R.id.mLogin_send_code_tv, "field 'mLoginSendCodeTv'", TextView.class);
        sendCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBinbingNameTv = Utils.findRequiredViewAsType(source, R.id.mBinbing_name_tv, "field 'mBinbingNameTv'", TextView.class);
        // mLogin_btn has no field on the activity, so this view is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.mLogin_btn, "method 'onClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackImg = null;
        target.mSeriesNoSale = null;
        target.mLoginPhone = null;
        target.mLoginPassword = null;
        target.mLoginClearPhoneImg = null;
        target.mLoginSendCodeTv = null;
        target.mBinbingNameTv = null;

        // Removing the listeners stops the views from holding the target through the anonymous
        // listener classes.
        goBackImgView.setOnClickListener(null);
        goBackImgView = null;
        clearPhoneImgView.setOnClickListener(null);
        clearPhoneImgView = null;
        sendCodeTvView.setOnClickListener(null);
        sendCodeTvView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;

        this.target = null;
    }
}
