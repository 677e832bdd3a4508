/*
 * Binds LessonListActivity's four ButterKnife fields to views under the given root and forwards
 * clicks on mHeaderRightTv and mGobackImg to its single onClick, which tells them apart by view
 * id. unbind nulls the fields and detaches both listeners. It may run only once, because it clears
 * target and throws when called again.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class LessonListActivity_ViewBinding<T extends LessonListActivity> implements Unbinder {
  protected T target;

  private View view2131296798;

  private View view2131296795;

  @UiThread
  public LessonListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLessonViewpager = Utils.findRequiredViewAsType(source, R.id.mLesson_viewpager, "field 'mLessonViewpager'", ViewPager.class);
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    // mHeaderRightTv is needed both as a field and as a click source, so it is found as a View,
    // kept for unbind, and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLessonTab = Utils.findRequiredViewAsType(source, R.id.mLesson_tab, "field 'mLessonTab'", TabLayout.class);
    // The activity has no field for mGobackImg, so only the view reference is kept here, for
    // removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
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

    target.mLessonViewpager = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mLessonTab = null;

    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    this.target = null;
  }
}
