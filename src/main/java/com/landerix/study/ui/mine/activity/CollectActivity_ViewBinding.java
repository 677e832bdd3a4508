/*
 * Binds a CollectActivity's views to its fields and sends clicks on five of them to the activity's
 * single onClick. The constructor finds each view in source by its R.id, casts it to the field's
 * type and stores it on target. For the five clickable views it also keeps the view in a private
 * field and attaches a DebouncingOnClickListener. unbind reverses all of this: it nulls every
 * target field, detaches the five listeners and drops target, so it can run only once after
 * construction.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

/**
 * The type parameter lets a subclass of CollectActivity be bound by the same code.
 */
public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a sign that it has
   * already run.
   */
  protected T target;

  /**
   * Keeps the go-back view so unbind can remove its click listener. The other four view fields
   * below do the same for the delete image, the cancel text, the select-all checkbox and the
   * delete text.
   */
  private View view2131296795;

  private View view2131296637;

  private View view2131296634;

  private View view2131296633;

  private View view2131296636;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The message names the field and
    // the method, so a layout mismatch shows which binding failed.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // Each click goes through ButterKnife's debouncing listener, which ignores a further click
    // until the current one is handled. It then reaches the shared onClick, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast; findRequiredViewAsType fails with
    // a cast message if the layout declares another type.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCollect_delete_img, "field 'mCollectDeleteImg' and method 'onClick'");
    target.mCollectDeleteImg = Utils.castView(view, R.id.mCollect_delete_img, "field 'mCollectDeleteImg'", ImageButton.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCollect_cancel, "field 'mCollectCancel' and method 'onClick'");
    target.mCollectCancel = Utils.castView(view, R.id.mCollect_cancel, "field 'mCollectCancel'", TextView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTouristHelp = Utils.findRequiredViewAsType(source, R.id.mTourist_help, "field 'mTouristHelp'", LinearLayout.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCollect_all_checkbox, "field 'mCollectAllCheckbox' and method 'onClick'");
    // CompoundButton toggles its own checked state before calling the click listener, so onClick
    // already sees the new state.
    target.mCollectAllCheckbox = Utils.castView(view, R.id.mCollect_all_checkbox, "field 'mCollectAllCheckbox'", CheckBox.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCollect_delete, "field 'mCollectDelete' and method 'onClick'");
    target.mCollectDelete = Utils.castView(view, R.id.mCollect_delete, "field 'mCollectDelete'", TextView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCollectLiner = Utils.findRequiredViewAsType(source, R.id.mCollect_liner, "field 'mCollectLiner'", LinearLayout.class);
    target.mCollectRecy = Utils.findRequiredViewAsType(source, R.id.mCollect_recy, "field 'mCollectRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    // mEmptyView is kept as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below use one reference.
    T target = this.target;
    // A second unbind fails here instead of running into already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mCollectDeleteImg = null;
    target.mCollectCancel = null;
    target.mTouristHelp = null;
    target.mLiner = null;
    target.head = null;
    target.mCollectAllCheckbox = null;
    target.mCollectDelete = null;
    target.mCollectLiner = null;
    target.mCollectRecy = null;
    target.mRefreshLayout = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.mEmptyView = null;
    target.radioGroup = null;

    // The listeners are removed before the fields are dropped, so the views no longer reach the
    // activity through the anonymous listener classes that capture target.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;

    // Cleared last; this is what makes a later unbind throw.
    this.target = null;
  }
}
