/*
 * Fills the web activity's view fields from a root view and sends back-button clicks to its
 * onClick method. The constructor looks up each required view by id, failing if a view is missing
 * or of the wrong type. It keeps the clickable view so that unbind can detach its listener. unbind
 * clears every field, the listener and the target, and can run only once.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class HomeBannerWebActivity_ViewBinding<T extends HomeBannerWebActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131296795;

  @UiThread
  public HomeBannerWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the failure description names
    // both.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mMarketWeb = Utils.findRequiredViewAsType(source, R.id.mMarket_web, "field 'mMarketWeb'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.mErrorTv, "field 'mErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mMarketWeb = null;
    target.progressBar = null;
    target.mErrorTv = null;

    // Detached so that taps after unbind no longer reach the released activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    this.target = null;
  }
}
