/*
 * Binds the CourseDetaisActivity fields to views found in a source view. Clicks on the back image
 * and on both page buttons go to the target's onClick. Those three clickable views are also kept
 * in private fields, so unbind can detach their listeners after it nulls the activity's fields.
 * unbind works once for each binding.
 */
package com.landerix.study.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class CourseDetaisActivity_ViewBinding<T extends CourseDetaisActivity> implements Unbinder {
  /**
   * Cleared by unbind, and the null check there then refuses a second call.
   */
  protected T target;

  private View view2131296795;

  private View view2131296674;

  private View view2131296686;

  @UiThread
  public CourseDetaisActivity_ViewBinding(final T target, View source) {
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
    // The header right image is bound without a listener here, because the activity's click
    // annotation does not list it.
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mCourseViewpager = Utils.findRequiredViewAsType(source, R.id.mCourse_viewpager, "field 'mCourseViewpager'", ViewPager.class);
    // The flow and work buttons share one onClick, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mCourse_flow_btn, "field 'mCourseFlowBtn' and method 'onClick'");
    target.mCourseFlowBtn = Utils.castView(view, R.id.mCourse_flow_btn, "field 'mCourseFlowBtn'", RadioButton.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCourse_work_btn, "field 'mCourseWorkBtn' and method 'onClick'");
    target.mCourseWorkBtn = Utils.castView(view, R.id.mCourse_work_btn, "field 'mCourseWorkBtn'", RadioButton.class);
    view2131296686 = view;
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
    // Reading the target into a local before nulling the field lets the activity's fields still be
    // cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mCourseViewpager = null;
    target.mCourseFlowBtn = null;
    target.mCourseWorkBtn = null;

    // Listeners are detached through the saved views, which are the only references left once the
    // activity fields are null.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
