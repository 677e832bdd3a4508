/*
 * Finds the list, the refresh layout and the empty view in the inflated layout and stores them in
 * the fragment's fields, with no click handling. unbind nulls those fields and may run only once.
 */
package com.landerix.study.ui.lesson.fregment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class LessonListFragment_ViewBinding<T extends LessonListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LessonListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
    // another type; the empty view only has to exist, since it is kept as a plain View.
    target.mLessonRecy = Utils.findRequiredViewAsType(source, R.id.mLesson_recy, "field 'mLessonRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLessonRecy = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
