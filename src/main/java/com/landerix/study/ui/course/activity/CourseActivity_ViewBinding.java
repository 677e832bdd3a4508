/*
 * Finds each view the CourseActivity screen needs inside a source view, stores it in the matching
 * field of the target activity, and sends clicks on five of them to the target's onClick: the back
 * image, the header right image and the three course radio buttons. The constructor has to run
 * before the activity uses any of those fields. unbind undoes the binding. It clears the target,
 * nulls its fields and removes the listeners through the views saved in the private fields. A
 * second call to unbind throws.
 */
package com.landerix.study.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The five private views keep the clickable views so unbind can still reach them after the
   * activity's own fields have been nulled.
   */
  private View view2131296795;

  private View view2131296797;

  private View view2131296670;

  private View view2131296687;

  private View view2131296678;

  @UiThread
  public CourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One local view is reused for each clickable view. It is found once, cast to the field type,
    // saved for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in a single call.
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
    target.mCourseRecy = Utils.findRequiredViewAsType(source, R.id.mCourse_recy, "field 'mCourseRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCourse_all_btn, "field 'mCourseAllBtn' and method 'onClick'");
    target.mCourseAllBtn = Utils.castView(view, R.id.mCourse_all_btn, "field 'mCourseAllBtn'", RadioButton.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCourse_yes_sign_btn, "field 'mCourseYesSignBtn' and method 'onClick'");
    target.mCourseYesSignBtn = Utils.castView(view, R.id.mCourse_yes_sign_btn, "field 'mCourseYesSignBtn'", RadioButton.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCourse_no_sign_brn, "field 'mCourseNoSignBrn' and method 'onClick'");
    target.mCourseNoSignBrn = Utils.castView(view, R.id.mCourse_no_sign_brn, "field 'mCourseNoSignBrn'", RadioButton.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mEmptyView stays a plain View, so no type check is made for it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying the target into a local first lets the field be nulled while the activity's views
    // are still cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mCourseRecy = null;
    target.mCourseAllBtn = null;
    target.mCourseYesSignBtn = null;
    target.mCourseNoSignBrn = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.mRefreshLayout = null;
    target.mRadioGroup = null;

    // The listeners are removed through the saved views because the matching activity fields are
    // already null. This drops the anonymous listeners, which hold a reference to target.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
