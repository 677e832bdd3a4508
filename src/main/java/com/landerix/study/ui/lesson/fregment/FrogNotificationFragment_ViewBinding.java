/*
 * Binds the cancel-lesson and start-lesson buttons of a FrogNotificationFragment layout to the
 * fragment's single onViewClicked handler, and removes that wiring again in unbind. unbind may be
 * called only once per binding.
 */
package com.landerix.study.ui.lesson.fregment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class FrogNotificationFragment_ViewBinding<T extends FrogNotificationFragment> implements Unbinder {
  protected T target;

  private View view2131296333;

  private View view2131297396;

  @UiThread
  public FrogNotificationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the layout lacks this id, so a
    // missing button fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.cancel_lesson, "method 'onViewClicked'");
    view2131296333 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_lesson, "method 'onViewClicked'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
  }
}
