/*
 * Connects WorkshopActivity's annotated fields to views found under a source view and wires its
 * back and header-right clicks to onFishClick and onMineClick. The constructor looks up each view
 * as required, and unbind later clears those fields, detaches both click listeners and drops the
 * target, in that order. Clicks go through Butter Knife's DebouncingOnClickListener, which filters
 * rapid repeated taps.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class WorkshopActivity_ViewBinding<T extends WorkshopActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296795;

  private View view2131296797;

  @UiThread
  public WorkshopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mShopRecy = Utils.findRequiredViewAsType(source, R.id.mShop_recy, "field 'mShopRecy'", RecyclerView.class);
    View view;
    // One lookup serves both the field cast and the click listener; the description names the
    // field and method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onFishClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFishClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_img, "field 'mHeaderRightImg' and method 'onMineClick'");
    target.mHeaderRightImg = Utils.castView(view, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.mShop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    target.mShopDesTv = Utils.findRequiredViewAsType(source, R.id.mShop_des_tv, "field 'mShopDesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mShopRecy = null;
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mShopNameTv = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.mShopDesTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;

    // A null target marks these bindings as cleared.
    this.target = null;
  }
}
