/*
 * Binds the activity's annotated fields to views found under a source view, wires seven of them to
 * the activity's single onClick, and undoes all of it in unbind. The constructor looks up every id
 * as required and casts each view to its field's type. It keeps each clickable view in a private
 * field so unbind can later detach its listener. unbind clears every field, removes the listeners,
 * then drops the target, so a second call fails at its guard.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class ExerciseActivity_ViewBinding<T extends ExerciseActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131296795;

  private View view2131296746;

  private View view2131296734;

  private View view2131296745;

  private View view2131296749;

  private View view2131296738;

  private View view2131296750;

  @UiThread
  public ExerciseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing, using this description in its
    // message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. All seven views forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mExercisePracticeTv = Utils.findRequiredViewAsType(source, R.id.mExercise_practice_tv, "field 'mExercisePracticeTv'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", LinearLayout.class);
    target.mExercisePriceTv = Utils.findRequiredViewAsType(source, R.id.mExercise_price_tv, "field 'mExercisePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mExercise_start_time, "field 'mExerciseStartTime' and method 'onClick'");
    target.mExerciseStartTime = Utils.castView(view, R.id.mExercise_start_time, "field 'mExerciseStartTime'", TextView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mExercise_end_time, "field 'mExerciseEndTime' and method 'onClick'");
    target.mExerciseEndTime = Utils.castView(view, R.id.mExercise_end_time, "field 'mExerciseEndTime'", TextView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mExercise_search, "field 'mExerciseSearch' and method 'onClick'");
    target.mExerciseSearch = Utils.castView(view, R.id.mExercise_search, "field 'mExerciseSearch'", ImageView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExerciseExpandable = Utils.findRequiredViewAsType(source, R.id.mExercise_expandable, "field 'mExerciseExpandable'", ExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mExercise_week_btn, "field 'mExerciseWeekBtn' and method 'onClick'");
    target.mExerciseWeekBtn = Utils.castView(view, R.id.mExercise_week_btn, "field 'mExerciseWeekBtn'", RadioButton.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mExercise_month_btn, "field 'mExerciseMonthBtn' and method 'onClick'");
    target.mExerciseMonthBtn = Utils.castView(view, R.id.mExercise_month_btn, "field 'mExerciseMonthBtn'", RadioButton.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mExercise_year_brn, "field 'mExerciseYearBrn' and method 'onClick'");
    target.mExerciseYearBrn = Utils.castView(view, R.id.mExercise_year_brn, "field 'mExerciseYearBrn'", RadioButton.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mEmptyView is declared as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    target.mExerciseGroup = Utils.findRequiredViewAsType(source, R.id.mExercise_group, "field 'mExerciseGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds these views after unbinding.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mExercisePracticeTv = null;
    target.relat = null;
    target.mExercisePriceTv = null;
    target.mExerciseStartTime = null;
    target.mExerciseEndTime = null;
    target.mExerciseSearch = null;
    target.mExerciseExpandable = null;
    target.mRefreshLayout = null;
    target.mExerciseWeekBtn = null;
    target.mExerciseMonthBtn = null;
    target.mExerciseYearBrn = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.mExerciseGroup = null;

    // Listeners are removed from each retained view before its reference is dropped, so the views
    // no longer call back into the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;

    // Cleared last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
