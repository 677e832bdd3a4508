/*
 * Binds a PracticeChoseTypeActivity to its layout with Butterknife: the constructor looks up each
 * view by id in the source view, stores it in the target's fields, and sends clicks on five views
 * to the target's handler methods. The five private view fields keep the clicked views so that
 * unbind can detach their listeners later. The constructor must run first, and unbind may run only
 * once, because it clears target.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.student.lib.R;

public class PracticeChoseTypeActivity_ViewBinding<T extends PracticeChoseTypeActivity> implements Unbinder {
  protected T target;

  private View view2131493046;

  private View view2131493048;

  private View view2131492910;

  private View view2131492908;

  private View view2131493134;

  @UiThread
  public PracticeChoseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from source, so a
    // layout without this view fails during binding rather than later.
    view = Utils.findRequiredView(source, R.id.libButtonBack, "field 'libButtonBack' and method 'onClickBack'");
    target.libButtonBack = Utils.castView(view, R.id.libButtonBack, "field 'libButtonBack'", ImageButton.class);
    view2131493046 = view;
    // The debouncing listener drops a second click that arrives while an earlier click is still
    // being handled, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // Views that get no click handler are looked up and cast in one call and are not kept in a
    // private field.
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, R.id.libToolBarTitle, "field 'libToolBarTitle'", TextView.class);
    target.libToolBarMore = Utils.findRequiredViewAsType(source, R.id.libToolBarMore, "field 'libToolBarMore'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.libToolBarDelete, "field 'libToolBarDelete' and method 'onClickExercise'");
    target.libToolBarDelete = Utils.castView(view, R.id.libToolBarDelete, "field 'libToolBarDelete'", ImageButton.class);
    view2131493048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExercise();
      }
    });
    target.fragmentTooBar = Utils.findRequiredViewAsType(source, R.id.fragmentTooBar, "field 'fragmentTooBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMusic, "field 'btnMusic' and method 'onClickMusic'");
    target.btnMusic = Utils.castView(view, R.id.btnMusic, "field 'btnMusic'", Button.class);
    view2131492910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnglish, "field 'btnEnglish' and method 'onClickEnglish'");
    target.btnEnglish = Utils.castView(view, R.id.btnEnglish, "field 'btnEnglish'", Button.class);
    view2131492908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEnglish();
      }
    });
    // The view with id mPay is never stored on the target, only given a listener, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.mPay, "method 'onClickPay'");
    view2131493134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libButtonBack = null;
    target.libToolBarTitle = null;
    target.libToolBarMore = null;
    target.libToolBarDelete = null;
    target.fragmentTooBar = null;
    target.btnMusic = null;
    target.btnEnglish = null;

    // Each anonymous listener holds the final target parameter, so clearing the listeners stops
    // the views from keeping the activity reachable.
    view2131493046.setOnClickListener(null);
    view2131493046 = null;
    view2131493048.setOnClickListener(null);
    view2131493048 = null;
    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;
    view2131493134.setOnClickListener(null);
    view2131493134 = null;

    this.target = null;
  }
}
