/*
 * Binds the share activity's name label and sends clicks from the four share buttons and the
 * cancel button to its single onClick method, which tells them apart by view id. Each clickable
 * view is looked up as required, stored in its own field and given a debouncing listener. unbind
 * nulls the label, detaches every listener and clears the target, so a second call throws.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  /**
   * Cleared by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the next four each hold one clickable button, so that unbind can remove its
   * listener.
   */
  private View view2131297104;

  private View view2131297101;

  private View view2131297102;

  private View view2131297103;

  private View view2131297099;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the label is missing or is not a TextView.
    target.mShareNameTv = Utils.findRequiredViewAsType(source, R.id.mShare_name_tv, "field 'mShareNameTv'", TextView.class);
    // The description names only the method because this button has no field on the activity.
    view = Utils.findRequiredView(source, R.id.mShare_weixin, "method 'onClick'");
    view2131297104 = view;
    // Each listener passes the clicked view itself, so the switch on getId in onClick picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare_pengyouquan, "method 'onClick'");
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare_qq, "method 'onClick'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare_qqkongjian, "method 'onClick'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare_cancel, "method 'onClick'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of failing silently on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareNameTv = null;

    // All five listeners are removed so that taps after unbind no longer reach the released
    // activity.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;

    // Cleared last, which marks the binding as released.
    this.target = null;
  }
}
