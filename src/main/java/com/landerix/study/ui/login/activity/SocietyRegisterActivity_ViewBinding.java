/*
 * Connects SocietyRegisterActivity to its layout. The constructor looks up each view in source and
 * stores it in the matching field of target. It also hangs click listeners on four views, all
 * forwarding to target.onClick, and keeps those views here so that unbind can detach them. unbind
 * reverses the work by clearing the target's fields and listeners, and it may run only once.
 */
package com.landerix.study.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class SocietyRegisterActivity_ViewBinding<T extends SocietyRegisterActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener; the same holds for the three view fields
   * below.
   */
  private View view2131296795;

  private View view2131297187;

  private View view2131297175;

  private View view2131297179;

  @UiThread
  public SocietyRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // view shows up at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the view to
    // the activity, whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.mTourist_musical_tv, "field 'mTouristMusicalTv' and method 'onClick'");
    target.mTouristMusicalTv = Utils.castView(view, R.id.mTourist_musical_tv, "field 'mTouristMusicalTv'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTouristSchoolEd = Utils.findRequiredViewAsType(source, R.id.mTourist_school_ed, "field 'mTouristSchoolEd'", EditText.class);
    target.mMusicLinear = Utils.findRequiredViewAsType(source, R.id.mMusic_linear, "field 'mMusicLinear'", LinearLayout.class);
    target.mLinerRootView = Utils.findRequiredViewAsType(source, R.id.mLiner_rootView, "field 'mLinerRootView'", LinearLayout.class);
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'mNameEd'", EditText.class);
    // The confirm view is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.mTourist_sure_tv, "method 'onClick'");
    view2131297187 = view;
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
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mTouristPhoneEd = null;
    target.mTouristCodeEd = null;
    target.mTouristGainCode = null;
    target.mTouristMusicalTv = null;
    target.mTouristSchoolEd = null;
    target.mMusicLinear = null;
    target.mLinerRootView = null;
    target.mNameEd = null;

    // Listeners are cleared so that these views no longer reference the activity after unbinding.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;

    this.target = null;
  }
}
