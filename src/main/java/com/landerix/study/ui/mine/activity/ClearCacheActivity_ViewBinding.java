/*
 * Connects ClearCacheActivity's view fields and click handler to the inflated layout, and
 * disconnects them again later. The constructor looks up each view by resource id and stores it on
 * the target. For the back, music-delete and record-delete buttons it also installs a listener
 * that forwards the tap to target.onClick. unbind reverses all of this and may run only once.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class ClearCacheActivity_ViewBinding<T extends ClearCacheActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener; the two fields below do the same for the
   * music-delete and record-delete buttons.
   */
  private View view2131296795;

  private View view2131296626;

  private View view2131296630;

  @UiThread
  public ClearCacheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout, and the description string names the
    // field and method in that error. The view is then cast to ImageButton.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap cannot run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mClearLiner = Utils.findRequiredViewAsType(source, R.id.mClear_Liner, "field 'mClearLiner'", LinearLayout.class);
    target.mClearNumberTv = Utils.findRequiredViewAsType(source, R.id.mClear_number_tv, "field 'mClearNumberTv'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mClearMusicNumTv = Utils.findRequiredViewAsType(source, R.id.mClear_music_num_tv, "field 'mClearMusicNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mClear_music_delte, "field 'mClearMusicDelte' and method 'onClick'");
    target.mClearMusicDelte = Utils.castView(view, R.id.mClear_music_delte, "field 'mClearMusicDelte'", ImageButton.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClearRecordNumTv = Utils.findRequiredViewAsType(source, R.id.mClear_record_num_tv, "field 'mClearRecordNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mClear_record_delete, "field 'mClearRecordDelete' and method 'onClick'");
    target.mClearRecordDelete = Utils.castView(view, R.id.mClear_record_delete, "field 'mClearRecordDelete'", ImageButton.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClearNumberMb = Utils.findRequiredViewAsType(source, R.id.mClear_number_mb, "field 'mClearNumberMb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mClearLiner = null;
    target.mClearNumberTv = null;
    target.mLiner = null;
    target.mClearMusicNumTv = null;
    target.mClearMusicDelte = null;
    target.mClearRecordNumTv = null;
    target.mClearRecordDelete = null;
    target.mClearNumberMb = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    this.target = null;
  }
}
