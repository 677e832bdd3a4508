/*
 * Connects ForgetActivity to its layout. The constructor looks up each required view under source,
 * casts it to the field's type and assigns it into the activity. For the back button, the code
 * button and the confirm button it also installs a debouncing listener that calls the activity's
 * onClick. Those three views are kept here so unbind can remove their listeners. unbind then
 * clears all thirteen view fields of the activity and the target, so any later unbind fails.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is what the guard in unbind checks.
     */
    protected T target;

    /**
     * These views are held only so unbind can remove their listeners.
     */
    private View goBackImgView;
    private View forgetGainCodeView;
    private View forgetSureTvView;

    @UiThread
    public ForgetActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description if the id is absent under source. castView
        // throws if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
        target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
        goBackImgView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // dispatched. It then passes the view to target.onClick, which decides by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
        // The ContourTextView labels are bound by type like the plain widgets. A layout element of
        // any other type makes findRequiredViewAsType throw.
        target.mForgetPhoneTv = Utils.findRequiredViewAsType(source, R.id.mForget_phone_tv, "field 'mForgetPhoneTv'", ContourTextView.class);
        target.mForgetPhoneEd = Utils.findRequiredViewAsType(source, R.id.mForget_phone_ed, "field 'mForgetPhoneEd'", EditText.class);
        target.mForgetCodeTv = Utils.findRequiredViewAsType(source, R.id.mForget_code_tv, "field 'mForgetCodeTv'", ContourTextView.class);
        target.mForgetCodeEd = Utils.findRequiredViewAsType(source, R.id.mForget_code_ed, "field 'mForgetCodeEd'", EditText.class);
        // The code button needs both a field, for its countdown text and clickable state, and a
        // listener. It is found once and used for both.
        view = Utils.findRequiredView(source, R.id.mForget_gain_code, "field 'mForgetGainCode' and method 'onClick'");
        target.mForgetGainCode = Utils.castView(view, R.id.mForget_gain_code, "field 'mForgetGainCode'", TextView.class);
        forgetGainCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mForgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.mForget_password_tv, "field 'mForgetPasswordTv'", ContourTextView.class);
        target.mForgetPasswordEd = Utils.findRequiredViewAsType(source, R.id.mForget_password_ed, "field 'mForgetPasswordEd'", EditText.class);
        target.mForgetSurePasswordTv = Utils.findRequiredViewAsType(source, R.id.mForget_sure_password_tv, "field 'mForgetSurePasswordTv'", ContourTextView.class);
        target.mForgetSurePasswordEd = Utils.findRequiredViewAsType(source, R.id.mForget_sure_password_ed, "field 'mForgetSurePasswordEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mForget_sure_tv, "field 'mForgetSureTv' and method 'onClick'");
        target.mForgetSureTv = Utils.castView(view, R.id.mForget_sure_tv, "field 'mForgetSureTv'", TextView.class);
        forgetSureTvView = view;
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
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackImg = null;
        target.mSeriesNoSale = null;
        target.mLiner = null;
        target.mForgetPhoneTv = null;
        target.mForgetPhoneEd = null;
        target.mForgetCodeTv = null;
        target.mForgetCodeEd = null;
        target.mForgetGainCode = null;
        target.mForgetPasswordTv = null;
        target.mForgetPasswordEd = null;
        target.mForgetSurePasswordTv = null;
        target.mForgetSurePasswordEd = null;
        target.mForgetSureTv = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        goBackImgView.setOnClickListener(null);
        goBackImgView = null;
        forgetGainCodeView.setOnClickListener(null);
        forgetGainCodeView = null;
        forgetSureTvView.setOnClickListener(null);
        forgetSureTvView = null;

        // Clearing target last marks the binding as used up for the guard above.
        this.target = null;
    }
}
