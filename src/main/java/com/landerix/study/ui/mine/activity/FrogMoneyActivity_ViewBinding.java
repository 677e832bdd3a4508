/*
 * Binds a FrogMoneyActivity's view fields to views found in a source view, routes clicks on four
 * of them to the activity's onClick, and undoes all of this in unbind. The constructor looks up
 * each required view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps the view in a private field, so that unbind can detach the listener later.
 * Construction must happen on the UI thread, and unbind may run only once per instance.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class FrogMoneyActivity_ViewBinding<T extends FrogMoneyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below work
   * the same way.
   */
  private View view2131296793;

  private View view2131296786;

  private View view2131296792;

  private View view2131296795;

  @UiThread
  public FrogMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the view is missing or
    // has another type, so a layout change shows up here rather than as a later null.
    target.mFrogPracticeTv = Utils.findRequiredViewAsType(source, R.id.mFrog_practice_tv, "field 'mFrogPracticeTv'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", LinearLayout.class);
    target.mFrogPriceTv = Utils.findRequiredViewAsType(source, R.id.mFrog_price_tv, "field 'mFrogPriceTv'", TextView.class);
    // Clickable views are looked up and cast in two steps, so the uncast View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mFrog_start_time, "field 'mFrogStartTime' and method 'onClick'");
    target.mFrogStartTime = Utils.castView(view, R.id.mFrog_start_time, "field 'mFrogStartTime'", TextView.class);
    view2131296793 = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a double
    // tap triggers onClick once. The activity then tells the four views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFrog_end_time, "field 'mFrogEndTime' and method 'onClick'");
    target.mFrogEndTime = Utils.castView(view, R.id.mFrog_end_time, "field 'mFrogEndTime'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFrog_search, "field 'mFrogSearch' and method 'onClick'");
    target.mFrogSearch = Utils.castView(view, R.id.mFrog_search, "field 'mFrogSearch'", ImageView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFrogRelat = Utils.findRequiredViewAsType(source, R.id.mFrog_relat, "field 'mFrogRelat'", RelativeLayout.class);
    target.mFrogExpandable = Utils.findRequiredViewAsType(source, R.id.mFrog_expandable, "field 'mFrogExpandable'", ExpandableListView.class);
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Not cast, since the field is typed as a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
  }

  /**
   * Marked CallSuper, so an override must still call this to clear the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released even if this binding outlives them.
    target.mFrogPracticeTv = null;
    target.relat = null;
    target.mFrogPriceTv = null;
    target.mFrogStartTime = null;
    target.mFrogEndTime = null;
    target.mFrogSearch = null;
    target.mFrogRelat = null;
    target.mFrogExpandable = null;
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;

    // Listeners are removed through the stored views, not the target fields, which were nulled
    // just above.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    // Clearing target last makes any further unbind call throw.
    this.target = null;
  }
}
