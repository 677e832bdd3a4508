/*
 * Attaches click handling for the pay-success screen. The constructor finds the mGobackImg and
 * mConfirm_return_lesson views under the given root and routes clicks on either to the target's
 * onClick, passing the clicked view. unbind detaches both listeners and drops every reference it
 * holds, so it may run only once.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class AppointPaySuccessActivity_ViewBinding<T extends AppointPaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it installed on this view.
   */
  private View view2131296795;

  private View view2131296645;

  @UiThread
  public AppointPaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConfirm_return_lesson, "method 'onClick'");
    view2131296645 = view;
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
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;

    this.target = null;
  }
}
