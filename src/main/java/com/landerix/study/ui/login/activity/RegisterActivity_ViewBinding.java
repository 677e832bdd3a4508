/*
 * Binds the registration screen's views into a RegisterActivity and routes clicks on five of them
 * to its onClick(View). The constructor resolves each required view from the source hierarchy,
 * stores it on the target under its declared type, and keeps its own reference to every view that
 * gets a listener. unbind() later clears the target's eleven view fields, removes those five
 * listeners, and drops the target. A second call throws.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Null only after unbind(); that null is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Kept only for the back button and the four registration controls that receive click listeners,
   * so unbind() can reach them directly.
   */
  private View mGobackImgView;

  private View mRegisterOrganizationRelatView;

  private View mRegisterStudentRelatView;

  private View mRegisterSureTvView;

  private View mRegisterDealTvView;

  /**
   * Needs the inflated registration layout in source; any missing id or wrong view type makes the
   * constructor throw before the activity is usable.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description mentions both the field and onClick, so a failure message shows that the
    // lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    mGobackImgView = view;
    // Each click source gets its own debouncing listener that calls the same target.onClick, and
    // the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, header image, container, check image and QR text view are bound as fields only;
    // they get no listener and have no entry among the View fields above.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mRegisterOrganizationImg = Utils.findRequiredViewAsType(source, R.id.mRegister_organization_img, "field 'mRegisterOrganizationImg'", ImageView.class);
    // Typed to the project's ContourTextView, so the view at this id must be that class or a
    // subclass, or the cast check throws.
    target.mRegisterQr = Utils.findRequiredViewAsType(source, R.id.mRegister_qr, "field 'mRegisterQr'", ContourTextView.class);
    view = Utils.findRequiredView(source, R.id.mRegister_organization_relat, "field 'mRegisterOrganizationRelat' and method 'onClick'");
    target.mRegisterOrganizationRelat = Utils.castView(view, R.id.mRegister_organization_relat, "field 'mRegisterOrganizationRelat'", FrameLayout.class);
    mRegisterOrganizationRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRegisterStudentImg = Utils.findRequiredViewAsType(source, R.id.mRegister_student_img, "field 'mRegisterStudentImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mRegister_student_relat, "field 'mRegisterStudentRelat' and method 'onClick'");
    target.mRegisterStudentRelat = Utils.castView(view, R.id.mRegister_student_relat, "field 'mRegisterStudentRelat'", FrameLayout.class);
    mRegisterStudentRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegister_sure_tv, "field 'mRegisterSureTv' and method 'onClick'");
    target.mRegisterSureTv = Utils.castView(view, R.id.mRegister_sure_tv, "field 'mRegisterSureTv'", TextView.class);
    mRegisterSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegister_deal_tv, "field 'mRegisterDealTv' and method 'onClick'");
    target.mRegisterDealTv = Utils.castView(view, R.id.mRegister_deal_tv, "field 'mRegisterDealTv'", TextView.class);
    mRegisterDealTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null check runs before any field is touched, so a double unbind() fails without partly
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mRegisterOrganizationImg = null;
    target.mRegisterQr = null;
    target.mRegisterOrganizationRelat = null;
    target.mRegisterStudentImg = null;
    target.mRegisterStudentRelat = null;
    target.mRegisterSureTv = null;
    target.mRegisterDealTv = null;

    // Listeners are removed only from the five views recorded in the constructor, which are the
    // only ones that were given one.
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;
    mRegisterOrganizationRelatView.setOnClickListener(null);
    mRegisterOrganizationRelatView = null;
    mRegisterStudentRelatView.setOnClickListener(null);
    mRegisterStudentRelatView = null;
    mRegisterSureTvView.setOnClickListener(null);
    mRegisterSureTvView = null;
    mRegisterDealTvView.setOnClickListener(null);
    mRegisterDealTvView = null;

    // Dropping the target last marks this binding as spent.
    this.target = null;
  }
}
