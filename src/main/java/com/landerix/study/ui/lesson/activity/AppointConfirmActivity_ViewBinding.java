/*
 * Connects AppointConfirmActivity to its layout. The constructor finds each bound view in the
 * source view by id and stores it in the activity's fields. It also gives the back and confirm
 * views click listeners that forward to the activity's onClick. Those two views are kept in
 * private fields only so unbind can detach their listeners. Binding must complete before the
 * activity touches its fields, and unbind may run only once.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class AppointConfirmActivity_ViewBinding<T extends AppointConfirmActivity> implements Unbinder {
  protected T target;

  private View view2131296795;

  private View view2131296643;

  @UiThread
  public AppointConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mConfirmTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.mConfirm_total_price_tv, "field 'mConfirmTotalPriceTv'", TextView.class);
    target.mConfirmTitle = Utils.findRequiredViewAsType(source, R.id.mConfirmTitle, "field 'mConfirmTitle'", TextView.class);
    target.mSelectedRecy = Utils.findRequiredViewAsType(source, R.id.mLesson_recy, "field 'mSelectedRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConfirm_order_tv, "method 'onClick'");
    view2131296643 = view;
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
    // A second call fails here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;
    target.mConfirmTotalPriceTv = null;
    target.mConfirmTitle = null;
    target.mSelectedRecy = null;

    // Each listener is an anonymous class that captures the activity. Removing it before dropping
    // the reference stops the view from keeping the activity alive.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    this.target = null;
  }
}
