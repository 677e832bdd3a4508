/*
 * Binds MainActivity's tab views and content frame from a root view and sends taps on the three
 * tab containers to its onClick. The constructor resolves each id, casts the view to the field's
 * type, and keeps the three clickable containers so unbind can later remove their listeners.
 * unbind nulls every bound field, detaches those listeners and clears the target; calling it twice
 * throws.
 */
package com.landerix.study.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which the guard in unbind checks.
   */
  protected T target;

  /**
   * Home tab container, kept for listener removal.
   */
  private View view2131296810;

  /**
   * Seniority tab container, kept for listener removal.
   */
  private View view2131297058;

  /**
   * Mine tab container, kept for listener removal.
   */
  private View view2131296912;

  /**
   * Runs on the UI thread. Every lookup is required, so a layout lacking any of these ids fails
   * here with an exception that names the field.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.mHomeImg = Utils.findRequiredViewAsType(source, R.id.mHome_img, "field 'mHomeImg'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.mHome_tv, "field 'mHomeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mHome, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.mHome, "field 'mHome'", LinearLayout.class);
    view2131296810 = view;
    // Tab taps are debounced and then forwarded; MainActivity's onClick picks the page by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeniorityImg = Utils.findRequiredViewAsType(source, R.id.mSeniority_img, "field 'mSeniorityImg'", ImageView.class);
    target.mSeniorityTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_tv, "field 'mSeniorityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSeniority, "field 'mSeniority' and method 'onClick'");
    target.mSeniority = Utils.castView(view, R.id.mSeniority, "field 'mSeniority'", LinearLayout.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineImg = Utils.findRequiredViewAsType(source, R.id.mMine_img, "field 'mMineImg'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.mMine_tv, "field 'mMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMine, "field 'mMine' and method 'onClick'");
    target.mMine = Utils.castView(view, R.id.mMine, "field 'mMine'", LinearLayout.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainLiner = Utils.findRequiredViewAsType(source, R.id.main_liner, "field 'mainLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentFrame = null;
    target.mHomeImg = null;
    target.mHomeTv = null;
    target.mHome = null;
    target.mSeniorityImg = null;
    target.mSeniorityTv = null;
    target.mSeniority = null;
    target.mMineImg = null;
    target.mMineTv = null;
    target.mMine = null;
    target.mainLiner = null;

    // Detaching the listeners releases the activity, which each anonymous listener holds through
    // the captured target.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;

    this.target = null;
  }
}
