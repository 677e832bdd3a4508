/*
 * Connects PracticeSongInfoActivity's fields to its layout. The constructor looks up each required
 * view by id, casts it, stores it on the target and wires the back button to onClickBack. unbind
 * reverses this by nulling the fields and detaching the click listener, and it may run only once
 * per binding.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.student.lib.R;

/**
 * Butter Knife binding for PracticeSongInfoActivity: the header's back button and title and the
 * song's name, singer and textbook.
 */
public class PracticeSongInfoActivity_ViewBinding<T extends PracticeSongInfoActivity> implements Unbinder {
  protected T target;

  private View libButtonBackView;

  @UiThread
  public PracticeSongInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.libButtonBack, "field 'libButtonBack' and method 'onClickBack'");
    target.libButtonBack = Utils.castView(view, R.id.libButtonBack, "field 'libButtonBack'", ImageButton.class);
    // Kept so that unbind can still remove the listener after the target's field has been nulled.
    libButtonBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, R.id.libToolBarTitle, "field 'libToolBarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tvSinger, "field 'tvSinger'", TextView.class);
    target.tvTextBook = Utils.findRequiredViewAsType(source, R.id.tvTextBook, "field 'tvTextBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libButtonBack = null;
    target.libToolBarTitle = null;
    target.tvName = null;
    target.tvSinger = null;
    target.tvTextBook = null;

    libButtonBackView.setOnClickListener(null);
    libButtonBackView = null;

    this.target = null;
  }
}
