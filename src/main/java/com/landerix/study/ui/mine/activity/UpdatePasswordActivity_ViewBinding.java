/*
 * Connects UpdatePasswordActivity's layout to its seven fields. It attaches debouncing click
 * listeners to the back button and the confirm button, and both go to the activity's onClick.
 * unbind nulls those fields, detaches both listeners and clears the target. It throws if called
 * again.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  /**
   * Non-null until unbind. Its null value is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This field and the one below keep the two clickable views so unbind can remove their
   * listeners.
   */
  private View view2131296795;

  private View view2131296955;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the field and method named in the message, if the id is
    // absent from the source view.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three password inputs and the title only need fields, so they are looked up and cast
    // without listeners.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mPassOldPasswordEd = Utils.findRequiredViewAsType(source, R.id.mPass_old_password_ed, "field 'mPassOldPasswordEd'", EditText.class);
    target.mPassNewPasswordEd = Utils.findRequiredViewAsType(source, R.id.mPass_new_password_ed, "field 'mPassNewPasswordEd'", EditText.class);
    target.mPassSurePasswordEd = Utils.findRequiredViewAsType(source, R.id.mPass_sure_password_ed, "field 'mPassSurePasswordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPass_sure, "field 'mPassSure' and method 'onClick'");
    target.mPassSure = Utils.castView(view, R.id.mPass_sure, "field 'mPassSure'", ImageView.class);
    view2131296955 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on a nulled
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mPassOldPasswordEd = null;
    target.mPassNewPasswordEd = null;
    target.mPassSurePasswordEd = null;
    target.mPassSure = null;

    // Each listener is detached before its reference is dropped, so the view stops calling into
    // the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;

    this.target = null;
  }
}
