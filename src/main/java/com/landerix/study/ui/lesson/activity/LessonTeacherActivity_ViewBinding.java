/*
 * Connects LessonTeacherActivity's four bound fields to views under source and sends clicks on the
 * back button, the header right text and the add button to the activity's single onClick, which
 * tells them apart by view id. unbind nulls the fields and removes all three listeners. A second
 * call to unbind throws.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class LessonTeacherActivity_ViewBinding<T extends LessonTeacherActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, which is what makes a
   * repeated unbind fail.
   */
  protected T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners, because these
   * views have no field in the activity.
   */
  private View view2131296795;

  private View view2131296798;

  private View view2131297170;

  @UiThread
  public LessonTeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mTeacherRecy = Utils.findRequiredViewAsType(source, R.id.mTeacher_recy, "field 'mTeacherRecy'", RecyclerView.class);
    // mEmptyView is declared as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    // These three ids are looked up only to attach listeners. The description mentions only the
    // method, which appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "method 'onClick'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextAdd, "method 'onClick'");
    view2131297170 = view;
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
    target.mEditCode = null;
    target.mTeacherRecy = null;
    target.mEmptyView = null;

    // Removing each listener drops the captured target, so the views no longer keep the activity
    // reachable.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;

    this.target = null;
  }
}
