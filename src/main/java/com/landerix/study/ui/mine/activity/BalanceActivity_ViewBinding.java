/*
 * Connects the annotated fields of BalanceActivity to the views in its layout and sends clicks on
 * four of them to the activity's onClick. The constructor finds each view by id, checks its type
 * and assigns it straight into the target's fields, so those fields cannot be private. Views with
 * a listener are also kept here, because unbind needs them to remove the listeners after it clears
 * the target's fields. unbind may run only once; a second call throws.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats a null value as a sign that it has already
   * run.
   */
  protected T target;

  /**
   * The four view fields hold the clickable views, whose listeners capture target; these are the
   * only views the binding keeps itself.
   */
  private View view2131296795;

  private View view2131296603;

  private View view2131296600;

  private View view2131296602;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id, and its message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener filters rapid repeat taps, then calls the shared onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBalance_start_time, "field 'mBalanceStartTime' and method 'onClick'");
    target.mBalanceStartTime = Utils.castView(view, R.id.mBalance_start_time, "field 'mBalanceStartTime'", TextView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBalance_end_time, "field 'mBalanceEndTime' and method 'onClick'");
    target.mBalanceEndTime = Utils.castView(view, R.id.mBalance_end_time, "field 'mBalanceEndTime'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBalance_search, "field 'mBalanceSearch' and method 'onClick'");
    target.mBalanceSearch = Utils.castView(view, R.id.mBalance_search, "field 'mBalanceSearch'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBalanceRecy = Utils.findRequiredViewAsType(source, R.id.mBalance_recy, "field 'mBalanceRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is kept as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mBalanceStartTime = null;
    target.mBalanceEndTime = null;
    target.mBalanceSearch = null;
    target.mBalanceRecy = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;

    // Removing the listeners means the views no longer hold references to the activity after
    // unbinding.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    this.target = null;
  }
}
