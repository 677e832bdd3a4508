/*
 * Connects AppointConflictActivity to its layout. The constructor finds the header text and the
 * conflict list by id, stores them in the activity, and wires the back and return views to the
 * activity's onClick. unbind clears the fields and detaches both listeners, and it may be called
 * only once.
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

public class AppointConflictActivity_ViewBinding<T extends AppointConflictActivity> implements Unbinder {
  protected T target;

  private View view2131296795;

  private View view2131296648;

  @UiThread
  public AppointConflictActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing or has the wrong view type; the quoted text identifies
    // the field in the error.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mConflictRecy = Utils.findRequiredViewAsType(source, R.id.mConflict_recy, "field 'mConflictRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConflict_return, "method 'onClick'");
    view2131296648 = view;
    // Clicks are debounced, then passed to onClick, which tells the two views apart by id.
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
    target.mConflictRecy = null;

    // The listeners capture the activity, so they are removed before the references are dropped.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
