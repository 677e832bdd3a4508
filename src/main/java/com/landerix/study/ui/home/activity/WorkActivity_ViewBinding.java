/*
 * Binds a WorkActivity to its layout. Nine views are looked up under the source view and written
 * into the target's fields. Only the back button also gets a debounced listener, which forwards to
 * target.onClick. unbind clears all nine fields, detaches that one listener and drops the target,
 * throwing IllegalStateException if it is called again.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class WorkActivity_ViewBinding<T extends WorkActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so that unbind can remove its listener; it is the only clickable view
   * this binding registers.
   */
  private View view2131296795;

  @UiThread
  public WorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    // mLiner and mEmptyView are bound with findRequiredView and no cast, because their fields are
    // declared as plain View.
    target.mLiner = Utils.findRequiredView(source, R.id.mLiner, "field 'mLiner'");
    target.mWorkRecy = Utils.findRequiredViewAsType(source, R.id.mWork_recy, "field 'mWorkRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    // Bound here without a listener; WorkActivity.initView sets this view's click handler itself.
    target.mHeaderRightTv = Utils.findRequiredViewAsType(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mWorkRecy = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.mHeaderRightTv = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    this.target = null;
  }
}
