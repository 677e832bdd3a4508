/*
 * Looks up the back button, title and container views of an UpgradeNotesActivity by id and stores
 * them in its fields, adding no listeners. unbind nulls those fields and clears target, so a
 * second call throws.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class UpgradeNotesActivity_ViewBinding<T extends UpgradeNotesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpgradeNotesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;

    this.target = null;
  }
}
