/*
 * Connects AboutMineActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view in source and casts it into the matching target field.
 * For the four clickable views it also keeps the view and installs a DebouncingOnClickListener
 * that forwards to target.onClick. unbind reverses this: it nulls every field, detaches and
 * forgets the four listeners, then drops target, so the binding can be released only once.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

public class AboutMineActivity_ViewBinding<T extends AboutMineActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener; the three fields below do the same
   * for the QR, version row and phone views.
   */
  private View view2131296795;

  private View view2131296590;

  private View view2131296952;

  private View view2131296589;

  @UiThread
  public AboutMineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // rapid taps cannot, for example, open two QR dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mAbout_qr_tv, "field 'mAboutQrTv' and method 'onClick'");
    target.mAboutQrTv = Utils.castView(view, R.id.mAbout_qr_tv, "field 'mAboutQrTv'", TextView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAboutVersionTv = Utils.findRequiredViewAsType(source, R.id.mAbout_version_tv, "field 'mAboutVersionTv'", ContourTextView.class);
    view = Utils.findRequiredView(source, R.id.mPAbout_version_rela, "field 'mPAboutVersionRela' and method 'onClick'");
    target.mPAboutVersionRela = Utils.castView(view, R.id.mPAbout_version_rela, "field 'mPAboutVersionRela'", RelativeLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAboutVersionName = Utils.findRequiredViewAsType(source, R.id.mAbout_version_name, "field 'mAboutVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAbout_phone_tv, "field 'mAboutPhoneTv' and method 'onClick'");
    target.mAboutPhoneTv = Utils.castView(view, R.id.mAbout_phone_tv, "field 'mAboutPhoneTv'", TextView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mHeaderRightImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mAboutQrTv = null;
    target.mAboutVersionTv = null;
    target.mPAboutVersionRela = null;
    target.mAboutVersionName = null;
    target.mAboutPhoneTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;

    this.target = null;
  }
}
