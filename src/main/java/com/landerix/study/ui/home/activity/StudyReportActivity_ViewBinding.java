/*
 * Binds a StudyReportActivity to its layout. The title TextView is written into the target's
 * field. The back and confirm views get debounced listeners that call target.onClick, and those
 * two views are held only here. unbind reverses all of this once and throws IllegalStateException
 * if it is called again.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class StudyReportActivity_ViewBinding<T extends StudyReportActivity> implements Unbinder {
  protected T target;

  private View view2131296795;

  private View view2131297404;

  @UiThread
  public StudyReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    View view;
    // Only a listener is bound for this id, so the view is neither cast nor assigned to any field
    // of the target.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_im, "method 'onClick'");
    view2131297404 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;

    // Both clickable views are held only by this object, so their listeners are removed here
    // before the references are dropped.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;

    this.target = null;
  }
}
