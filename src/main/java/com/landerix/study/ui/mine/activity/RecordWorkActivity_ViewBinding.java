/*
 * Connects the activity's views and click handlers. The constructor looks up each required view in
 * source, casts it into the matching field of target, and sends clicks on the seven clickable
 * views to target.onClick. unbind reverses this by nulling the fields and removing the listeners.
 * A second unbind throws, because the first one clears target.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class RecordWorkActivity_ViewBinding<T extends RecordWorkActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener after the
   * activity's fields are cleared.
   */
  private View view2131297580;

  private View view2131296271;

  private View view2131296633;

  private View view2131296634;

  private View view2131296636;

  private View view2131296637;

  private View view2131296795;

  @UiThread
  public RecordWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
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
    // mEmptyView is declared as a plain View, so no cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.accompany_bt, "field 'mAccompanyBt' and method 'onClick'");
    target.mAccompanyBt = Utils.castView(view, R.id.accompany_bt, "field 'mAccompanyBt'", RadioButton.class);
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_bt, "field 'mWorkBt' and method 'onClick'");
    target.mWorkBt = Utils.castView(view, R.id.work_bt, "field 'mWorkBt'", RadioButton.class);
    view2131297580 = view;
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
    // Guards against a repeated unbind, since all the fields below would already be null.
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
    target.mAccompanyBt = null;
    target.mWorkBt = null;

    // Detaching the listeners matters because each one captured target, and would otherwise keep
    // the activity reachable from its view.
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
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
