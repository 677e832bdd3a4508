/*
 * Binds a HonorActivity's view fields to views found in a source view. Clicks on the back button,
 * the header help button and the day, week and month icons all go to the activity's onClick, which
 * tells them apart by view id. Each clickable view is found as a plain View, cast to its field
 * type and kept in a private field so unbind can detach its listener; the other views are found
 * and cast in one step. Construction must run on the UI thread, and unbind may be called only
 * once.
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

public class HonorActivity_ViewBinding<T extends HonorActivity> implements Unbinder {
  /**
   * Activity whose fields are set. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields work the
   * same way.
   */
  private View view2131296795;

  private View view2131296797;

  private View view2131296824;

  private View view2131296828;

  private View view2131296826;

  @UiThread
  public HonorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the field and method names if the layout lacks
    // the view.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap on a tab starts one reload instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_img, "field 'mHeaderRightImg' and method 'onClick'");
    target.mHeaderRightImg = Utils.castView(view, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mHonorRecy = Utils.findRequiredViewAsType(source, R.id.mHonor_recy, "field 'mHonorRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mHonor_day_img, "field 'mHonorDayImg' and method 'onClick'");
    target.mHonorDayImg = Utils.castView(view, R.id.mHonor_day_img, "field 'mHonorDayImg'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHonor_week_img, "field 'mHonorWeekImg' and method 'onClick'");
    target.mHonorWeekImg = Utils.castView(view, R.id.mHonor_week_img, "field 'mHonorWeekImg'", ImageView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHonor_month_img, "field 'mHonorMonthImg' and method 'onClick'");
    target.mHonorMonthImg = Utils.castView(view, R.id.mHonor_month_img, "field 'mHonorMonthImg'", ImageView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Not cast, since the field is a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its views even if this binding is still
    // referenced.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mHonorRecy = null;
    target.mHonorDayImg = null;
    target.mHonorWeekImg = null;
    target.mHonorMonthImg = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;

    // Listeners are removed through the stored views, since the target fields were nulled just
    // above.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;

    // Cleared last, so a later unbind call fails the guard.
    this.target = null;
  }
}
