/*
 * Looks up the fragment's RecyclerView in the given root view, stores it on the fragment, and
 * clears it again on unbind.
 */
package com.landerix.study.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.study.R;

/**
 * Binds HeroseSurveyFragment's list; hand-written in the style of the generated bindings.
 */
public class HeroseSurveyFragment_ViewBinding<T extends HeroseSurveyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeroseSurveyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView,
    // so a layout change fails here at bind time.
    target.mHeroesRecy = Utils.findRequiredViewAsType(source, R.id.mHeroes_recy, "field 'mHeroesRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeroesRecy = null;
  }
}
