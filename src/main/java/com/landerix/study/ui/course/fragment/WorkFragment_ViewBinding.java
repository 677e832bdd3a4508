/*
 * Connects WorkFragment's annotated fields to views found under the given root and sends clicks on
 * the mask and the three bottom-sheet buttons to the fragment's onClick. Each clickable view is
 * also kept in its own field, so that unbind can remove its listener. unbind sets the fragment's
 * view fields to null and throws if called a second time.
 */
package com.landerix.study.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * These fields exist only so that unbind can remove each view's click listener.
   */
  private View view2131297374;

  private View view2131296326;

  private View view2131296328;

  private View view2131296327;

  @UiThread
  public WorkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes binding fail with an exception instead of
    // leaving the field null.
    target.mWorkRecy = Utils.findRequiredViewAsType(source, R.id.mWork_recy, "field 'mWorkRecy'", RecyclerView.class);
    target.mWorkNoWork = Utils.findRequiredViewAsType(source, R.id.mWork_no_work, "field 'mWorkNoWork'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.shoplist_v_mask, "field 'shopListMaskView' and method 'onClick'");
    target.shopListMaskView = view;
    view2131297374 = view;
    // The debouncing listener calls onClick once when the same click is tapped rapidly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onClick'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btn_photo, "field 'btnPhoto'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llShare is bound as a field only and has no click handler.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_Share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWorkRecy = null;
    target.mWorkNoWork = null;
    target.mRefreshLayout = null;
    target.shopListMaskView = null;
    target.btnCamera = null;
    target.btnPhoto = null;
    target.btnCancel = null;
    target.llShare = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    // Setting target to null marks the bindings as cleared for the check above.
    this.target = null;
  }
}
