/*
 * Binds the fragment's RecyclerView and empty view by id and routes clicks on the add_tv view to
 * TeacherFragment.onClick. unbind clears the fields and detaches that listener.
 */
package com.landerix.study.ui.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class TeacherFragment_ViewBinding<T extends TeacherFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View view2131296293;

  @UiThread
  public TeacherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTeacherRv = Utils.findRequiredViewAsType(source, R.id.teacher_rv, "field 'mTeacherRv'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    view2131296293 = Utils.findRequiredView(source, R.id.add_tv, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick; target is
    // final so that the listener can capture it.
    view2131296293.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeacherRv = null;
    target.mEmptyView = null;

    view2131296293.setOnClickListener(null);
    view2131296293 = null;

    this.target = null;
  }
}
