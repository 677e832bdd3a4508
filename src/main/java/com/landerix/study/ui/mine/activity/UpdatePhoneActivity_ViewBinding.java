/*
 * Connects an UpdatePhoneActivity to its inflated layout. The constructor looks up each view by
 * resource id and casts it into the matching activity field. For each clickable view it also
 * installs a DebouncingOnClickListener that forwards to target.onClick. The eight view fields keep
 * those clickable views so that unbind can detach their listeners. unbind nulls every activity
 * field, removes the listeners and clears target, so a second call throws IllegalStateException.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131296795;

  private View view2131297177;

  private View view2131296993;

  private View view2131297174;

  private View view2131297188;

  private View view2131296996;

  private View view2131297189;

  private View view2131297178;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into its field, stored in a view
    // field for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so rapid
    // repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups for views that have no click handler.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mPhonePhoneEd = Utils.findRequiredViewAsType(source, R.id.mPhone_phone_ed, "field 'mPhonePhoneEd'", EditText.class);
    target.mPhoneCodeEd = Utils.findRequiredViewAsType(source, R.id.mPhone_code_ed, "field 'mPhoneCodeEd'", EditText.class);
    // The resend button is stored both as the activity's mPhoneGainCode and here, so its listener
    // can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.mPhone_gain_code, "field 'mPhoneGainCode' and method 'onClick'");
    target.mPhoneGainCode = Utils.castView(view, R.id.mPhone_gain_code, "field 'mPhoneGainCode'", TextView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPhone_sure, "field 'mPhoneSure' and method 'onClick'");
    target.mPhoneSure = Utils.castView(view, R.id.mPhone_sure, "field 'mPhoneSure'", ImageView.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTitle = Utils.findRequiredViewAsType(source, R.id.mPhone_title, "field 'mPhoneTitle'", ContourTextView.class);
    target.mPhoneLiner = Utils.findRequiredViewAsType(source, R.id.mPhone_liner, "field 'mPhoneLiner'", LinearLayout.class);
    target.mPhoneBirthdayLiner = Utils.findRequiredViewAsType(source, R.id.mPhone_birthday_liner, "field 'mPhoneBirthdayLiner'", LinearLayout.class);
    target.mPhoneCodeLinear = Utils.findRequiredViewAsType(source, R.id.mPhone_code_linear, "field 'mPhoneCodeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTourist_date_tv, "field 'mTouristDateTv' and method 'onClick'");
    target.mTouristDateTv = Utils.castView(view, R.id.mTourist_date_tv, "field 'mTouristDateTv'", TextView.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPersonSexLinera = Utils.findRequiredViewAsType(source, R.id.mPerson_sex_linera, "field 'mPersonSexLinera'", LinearLayout.class);
    // Each checkbox gets both a field, so the activity can read its state, and a listener, so
    // onClick can clear the other box.
    view = Utils.findRequiredView(source, R.id.mTourist_man_checkbox, "field 'mTouristManCheckbox' and method 'onClick'");
    target.mTouristManCheckbox = Utils.castView(view, R.id.mTourist_man_checkbox, "field 'mTouristManCheckbox'", CheckBox.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTourist_woman_checkbox, "field 'mTouristWomanCheckbox' and method 'onClick'");
    target.mTouristWomanCheckbox = Utils.castView(view, R.id.mTourist_woman_checkbox, "field 'mTouristWomanCheckbox'", CheckBox.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two image views are looked up only for their click handlers; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.mTourist_woman_img, "method 'onClick'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTourist_man_img, "method 'onClick'");
    view2131297178 = view;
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
    // Fails fast on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mPhonePhoneEd = null;
    target.mPhoneCodeEd = null;
    target.mPhoneGainCode = null;
    target.mPhoneSure = null;
    target.mPhoneTitle = null;
    target.mPhoneLiner = null;
    target.mPhoneBirthdayLiner = null;
    target.mPhoneCodeLinear = null;
    target.mTouristDateTv = null;
    target.mPersonSexLinera = null;
    target.mTouristManCheckbox = null;
    target.mTouristWomanCheckbox = null;

    // Listeners are removed before the stored references are dropped, so the views no longer call
    // into the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;

    this.target = null;
  }
}
