/*
 * Binds the service agreement screen's five views into a ServiceAgreementActivity and connects the
 * back button alone to its onClick(View). The constructor resolves and type-checks every view,
 * throwing if one is missing. unbind() nulls those fields, removes the back button's listener, and
 * clears the target, so it can succeed only once.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class ServiceAgreementActivity_ViewBinding<T extends ServiceAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * The only View kept here, because the back button is the only view given a listener.
   */
  private View mGobackImgView;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    mGobackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound as fields only and get no click handling.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mAgreeTv = Utils.findRequiredViewAsType(source, R.id.mAgree_tv, "field 'mAgreeTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so this call throws instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mAgreeTv = null;

    // Removing the listener stops a late tap from calling onClick on an activity that no longer
    // holds its views.
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;

    this.target = null;
  }
}
