/*
 * Connects AppointPayActivity to its layout. The constructor finds each bound view by id and
 * stores it in the activity. It then wires four clickable views to the activity's onClick: the
 * Alipay row, the WeChat row, back and confirm. The two pay rows are both stored fields and click
 * sources. unbind clears every field and detaches all four listeners, and a second call throws.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class AppointPayActivity_ViewBinding<T extends AppointPayActivity> implements Unbinder {
  protected T target;

  private View view2131296839;

  private View view2131296840;

  private View view2131296795;

  private View view2131296643;

  @UiThread
  public AppointPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mRadioAli = Utils.findRequiredViewAsType(source, R.id.mRadio_ali, "field 'mRadioAli'", ImageView.class);
    // The lookup text mentions both the field and the method, because this one view serves as a
    // bound field and a click source.
    view = Utils.findRequiredView(source, R.id.mLayout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    // castView checks the view found above against RelativeLayout and throws with the quoted field
    // name on a mismatch.
    target.mLayoutAlipay = Utils.castView(view, R.id.mLayout_alipay, "field 'mLayoutAlipay'", RelativeLayout.class);
    // Kept privately only so unbind can reach this view after the activity's field has been
    // cleared.
    view2131296839 = view;
    // Debounced, so repeated taps in quick succession produce one onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioWx = Utils.findRequiredViewAsType(source, R.id.mRadio_wx, "field 'mRadioWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_wx, "field 'mLayoutWx' and method 'onClick'");
    target.mLayoutWx = Utils.castView(view, R.id.mLayout_wx, "field 'mLayoutWx'", RelativeLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConfirmTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.mConfirm_total_price_tv, "field 'mConfirmTotalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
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
    // Fails if called again after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;
    target.mRadioAli = null;
    target.mLayoutAlipay = null;
    target.mRadioWx = null;
    target.mLayoutWx = null;
    target.mConfirmTotalPriceTv = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    this.target = null;
  }
}
