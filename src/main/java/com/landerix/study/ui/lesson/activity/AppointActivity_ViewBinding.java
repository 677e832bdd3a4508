/*
 * Connects AppointActivity's annotated view fields and its onClick handler to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks up each required id under
 * source, casts it to the field's type and assigns it to the target. The four clickable views get
 * a debouncing listener that forwards to target.onClick, and they are kept in fields so unbind can
 * detach those listeners. unbind nulls every target field, every listener reference and finally
 * the target, so a second call throws.
 */
package com.landerix.study.ui.lesson.activity;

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
import com.landerix.study.ui.lesson.views.AppointScheduleView;

public class AppointActivity_ViewBinding<T extends AppointActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that have already been released.
   */
  protected T target;

  /**
   * Each of these four view fields holds one clicked view so that unbind can remove its listener.
   */
  private View view2131296597;

  private View view2131296795;

  private View view2131296798;

  private View view2131296643;

  @UiThread
  public AppointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails with the quoted description if the id is missing
    // or the view has another type, so a layout mismatch surfaces when the binding is made.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first, so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConfirm_order_tv, "field 'mConfirmOrderTv' and method 'onClick'");
    target.mConfirmOrderTv = Utils.castView(view, R.id.mConfirm_order_tv, "field 'mConfirmOrderTv'", TextView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAppoint_change_week, "field 'mAppointChangeWeek' and method 'onClick'");
    target.mAppointChangeWeek = Utils.castView(view, R.id.mAppoint_change_week, "field 'mAppointChangeWeek'", TextView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so no extra reference is kept for them.
    target.mAppointPrice = Utils.findRequiredViewAsType(source, R.id.mAppointPrice, "field 'mAppointPrice'", TextView.class);
    target.scheduleView = Utils.findRequiredViewAsType(source, R.id.scheduleView, "field 'scheduleView'", AppointScheduleView.class);
    target.mTeacherRecy = Utils.findRequiredViewAsType(source, R.id.mAppoint_recy, "field 'mTeacherRecy'", RecyclerView.class);
    target.mSelectedRecy = Utils.findRequiredViewAsType(source, R.id.mAppoint_selected, "field 'mSelectedRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mConfirmOrderTv = null;
    target.mAppointChangeWeek = null;
    target.mAppointPrice = null;
    target.scheduleView = null;
    target.mTeacherRecy = null;
    target.mSelectedRecy = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;

    this.target = null;
  }
}
