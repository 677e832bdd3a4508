/*
 * Binds FlowFragment's single list: the constructor looks up mFlow_recy in the given root and
 * stores it in mFlowRecy, and throws if it is absent or not a RecyclerView.
 */
package com.landerix.study.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.study.R;

/**
 * Binds FlowFragment's list; hand-written in the style of the generated bindings.
 */
public class FlowFragment_ViewBinding<T extends FlowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlowFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFlowRecy = Utils.findRequiredViewAsType(source, R.id.mFlow_recy, "field 'mFlowRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared before the field, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowRecy = null;
  }
}
