/*
 * Binds every annotated view of StudentSignActivity from a source view and adds debounced click
 * listeners to two of them. The back image calls onClick and the confirm image calls onImgClick.
 * Both of those views are also kept in private fields. unbind nulls all of the activity's fields
 * and can run only once, and it uses these saved views to detach the listeners.
 */
package com.landerix.study.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class StudentSignActivity_ViewBinding<T extends StudentSignActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a second unbind then throws.
   */
  protected T target;

  private View view2131296795;

  /**
   * Holds the confirm view apart from target.mSignSureBtn, because unbind nulls that field before
   * it removes the listeners.
   */
  private View view2131297142;

  @UiThread
  public StudentSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    // The comment field and the grade buttons get no listeners, because the activity reads their
    // state only when onImgClick runs.
    target.mSignEd = Utils.findRequiredViewAsType(source, R.id.mSign_ed, "field 'mSignEd'", EditText.class);
    target.mSignYouBtn = Utils.findRequiredViewAsType(source, R.id.mSign_you_btn, "field 'mSignYouBtn'", RadioButton.class);
    target.mSignLiangBtn = Utils.findRequiredViewAsType(source, R.id.mSign_liang_btn, "field 'mSignLiangBtn'", RadioButton.class);
    target.mSignZhongBtn = Utils.findRequiredViewAsType(source, R.id.mSign_zhong_btn, "field 'mSignZhongBtn'", RadioButton.class);
    target.mSignNoBtn = Utils.findRequiredViewAsType(source, R.id.mSign_no_btn, "field 'mSignNoBtn'", RadioButton.class);
    // The confirm image is an ImageView. setOnClickListener makes it clickable, and its clicks go
    // to onImgClick rather than onClick.
    view = Utils.findRequiredView(source, R.id.mSign_sure_btn, "field 'mSignSureBtn' and method 'onImgClick'");
    target.mSignSureBtn = Utils.castView(view, R.id.mSign_sure_btn, "field 'mSignSureBtn'", ImageView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
    target.mSignGroup = Utils.findRequiredViewAsType(source, R.id.mSign_Group, "field 'mSignGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying the target before clearing it lets the activity's fields be nulled below even though
    // this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mSignEd = null;
    target.mSignYouBtn = null;
    target.mSignLiangBtn = null;
    target.mSignZhongBtn = null;
    target.mSignNoBtn = null;
    target.mSignSureBtn = null;
    target.mScroll = null;
    target.mSignGroup = null;

    // Removing the listeners drops the anonymous click handlers, which keep a reference to the
    // target activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
