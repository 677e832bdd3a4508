/*
 * Connects the fragment's two view fields to views in a layout. The constructor looks each id up
 * in source and assigns it to the target, and unbind clears both fields and the target reference.
 */
package com.landerix.study.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class HeroseDynamicFragment_ViewBinding<T extends HeroseDynamicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeroseDynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mDynammicRecy = Utils.findRequiredViewAsType(source, R.id.mDynammic_recy, "field 'mDynammicRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDynammicRecy = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
