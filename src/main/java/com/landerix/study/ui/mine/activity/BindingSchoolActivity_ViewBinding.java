/*
 * Connects the annotated fields of BindingSchoolActivity to its layout views and sends clicks on
 * the back button, the instrument field and the confirm button to the activity's onClick. Each
 * required view is found by id and has its type checked before it is assigned. The three clickable
 * views are also kept here so that unbind can remove their listeners after clearing the target's
 * fields.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class BindingSchoolActivity_ViewBinding<T extends BindingSchoolActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  private View view2131296795;

  private View view2131296609;

  private View view2131296612;

  @UiThread
  public BindingSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id, and names the field and method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // Repeat taps are filtered before the activity's onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mBindingSchoolEd = Utils.findRequiredViewAsType(source, R.id.mBinding_school_ed, "field 'mBindingSchoolEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBinding_musical_tv, "field 'mBindingMusicalTv' and method 'onClick'");
    target.mBindingMusicalTv = Utils.castView(view, R.id.mBinding_musical_tv, "field 'mBindingMusicalTv'", TextView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBinding_sure, "field 'mBindingSure' and method 'onClick'");
    target.mBindingSure = Utils.castView(view, R.id.mBinding_sure, "field 'mBindingSure'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBindingLiner = Utils.findRequiredViewAsType(source, R.id.mBinding_liner, "field 'mBindingLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mBindingSchoolEd = null;
    target.mBindingMusicalTv = null;
    target.mBindingSure = null;
    target.mBindingLiner = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;

    this.target = null;
  }
}
