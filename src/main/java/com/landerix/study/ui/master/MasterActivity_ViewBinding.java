/*
 * Binds MasterActivity's annotated fields to views in a layout and routes clicks on the back
 * button and three sort buttons to the activity's onClick. The constructor looks up each required
 * view by id and assigns it to the target. It keeps the four clickable views so unbind can detach
 * their listeners; unbind then nulls every bound field and may run only once per binding.
 */
package com.landerix.study.ui.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class MasterActivity_ViewBinding<T extends MasterActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View mGobackImgView;

  private View mMasterDefaultBtnView;

  private View mMasterHeatBtnView;

  private View mMasterGoodBtnView;

  @UiThread
  public MasterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing or the view
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    mGobackImgView = view;
    // The debouncing listener drops further taps until the pending click has been handled, so one
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The sort buttons have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.mMaster_default_btn, "method 'onClick'");
    mMasterDefaultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMaster_heat_btn, "method 'onClick'");
    mMasterHeatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMaster_good_btn, "method 'onClick'");
    mMasterGoodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.etSearch = null;

    // Detaching each listener drops its reference to the activity.
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;
    mMasterDefaultBtnView.setOnClickListener(null);
    mMasterDefaultBtnView = null;
    mMasterHeatBtnView.setOnClickListener(null);
    mMasterHeatBtnView = null;
    mMasterGoodBtnView.setOnClickListener(null);
    mMasterGoodBtnView = null;

    // Clearing target marks this binding as used, which the check at the top of unbind relies on.
    this.target = null;
  }
}
