/*
 * Binds the activity's view fields to views found by id under a source view, and sends clicks from
 * six of them to the activity's onClick. The constructor looks up every view with the
 * required-lookup helpers, keeping the clickable ones in private fields. unbind nulls the
 * activity's fields, detaches the stored click listeners and clears target, which makes a second
 * call throw.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

/**
 * The type parameter lets the same binding serve TouristRegisterActivity and any of its
 * subclasses.
 */
public class TouristRegisterActivity_ViewBinding<T extends TouristRegisterActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The six fields below keep the clickable views so that unbind can remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View view2131296795;

  private View view2131296797;

  private View view2131297183;

  private View view2131297179;

  private View view2131297175;

  private View view2131297187;

  @UiThread
  public TouristRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup. The description string goes into the error raised if the
    // view is absent or has the wrong type.
    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id.
    // Debouncing stops a quick burst of taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept in this
    // class.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_img, "field 'mHeaderRightImg' and method 'onClick'");
    target.mHeaderRightImg = Utils.castView(view, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mTouristSchoolTv = Utils.findRequiredViewAsType(source, R.id.mTourist_school_tv, "field 'mTouristSchoolTv'", ContourTextView.class);
    target.mTouristSchoolEd = Utils.findRequiredViewAsType(source, R.id.mTourist_school_ed, "field 'mTouristSchoolEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTourist_school_code, "field 'mTouristSchoolCode' and method 'onClick'");
    target.mTouristSchoolCode = Utils.castView(view, R.id.mTourist_school_code, "field 'mTouristSchoolCode'", TextView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTourist_musical_tv, "field 'mTouristMusicalTv' and method 'onClick'");
    target.mTouristMusicalTv = Utils.castView(view, R.id.mTourist_musical_tv, "field 'mTouristMusicalTv'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTouristNameEd = Utils.findRequiredViewAsType(source, R.id.mTourist_name_ed, "field 'mTouristNameEd'", EditText.class);
    target.mTouristPhoneEd = Utils.findRequiredViewAsType(source, R.id.mTourist_phone_ed, "field 'mTouristPhoneEd'", EditText.class);
    target.mTouristCodeEd = Utils.findRequiredViewAsType(source, R.id.mTourist_code_ed, "field 'mTouristCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTourist_gain_code, "field 'mTouristGainCode' and method 'onClick'");
    target.mTouristGainCode = Utils.castView(view, R.id.mTourist_gain_code, "field 'mTouristGainCode'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTouristPasswordEd = Utils.findRequiredViewAsType(source, R.id.mTourist_password_ed, "field 'mTouristPasswordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTourist_sure_tv, "field 'mTouristSureTv' and method 'onClick'");
    target.mTouristSureTv = Utils.castView(view, R.id.mTourist_sure_tv, "field 'mTouristSureTv'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
    target.mLinerRootView = Utils.findRequiredViewAsType(source, R.id.mLiner_rootView, "field 'mLinerRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: by then target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mTouristSchoolTv = null;
    target.mTouristSchoolEd = null;
    target.mTouristSchoolCode = null;
    target.mTouristMusicalTv = null;
    target.mTouristNameEd = null;
    target.mTouristPhoneEd = null;
    target.mTouristCodeEd = null;
    target.mTouristGainCode = null;
    target.mTouristPasswordEd = null;
    target.mTouristSureTv = null;
    target.mScroll = null;
    target.mLinerRootView = null;

    // Listeners are removed through the stored references because the activity's fields were
    // nulled above.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;

    // Clearing target last is what makes a repeated unbind reach the check at the top.
    this.target = null;
  }
}
