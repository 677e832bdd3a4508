/*
 * Wires a ShareWorkActivity to its layout through Butter Knife. The constructor looks up each
 * required view under the given source view and stores it in the target's fields. It also hooks
 * five views to the target's single onClick(View) through debounced listeners. Those five
 * clickable views are kept in this object's own fields as well, because unbind needs them to
 * detach the listeners after the target's fields are cleared. unbind clears the target's fields,
 * removes the listeners and then drops the target, so a second call throws IllegalStateException.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;
import com.landerix.study.views.StudentHorizontalProgressBar;

public class ShareWorkActivity_ViewBinding<T extends ShareWorkActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private view field below holds one clickable view only so that unbind can remove its
   * click listener later.
   */
  private View view2131296795;

  private View view2131297234;

  private View view2131297233;

  private View view2131296797;

  private View view2131297241;

  @UiThread
  public ShareWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string only
    // feeds that error message; castView then checks that the view is an ImageButton before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // DebouncingOnClickListener drops rapid repeat taps, and doClick forwards the view to
    // target.onClick; because all five views share that handler, it can only tell them apart by
    // the View argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.voiceProgress = Utils.findRequiredViewAsType(source, R.id.voiceProgress, "field 'voiceProgress'", StudentHorizontalProgressBar.class);
    target.mWorkNameTv = Utils.findRequiredViewAsType(source, R.id.mWork_name_tv, "field 'mWorkNameTv'", TextView.class);
    target.mWorkPingfenLiner = Utils.findRequiredViewAsType(source, R.id.mWork_pingfen_liner, "field 'mWorkPingfenLiner'", LinearLayout.class);
    target.mWorkJiangbeiImg = Utils.findRequiredViewAsType(source, R.id.mWork_jiangbei_img, "field 'mWorkJiangbeiImg'", ImageView.class);
    target.mWorkPhotoImg = Utils.findRequiredViewAsType(source, R.id.mWork_photo_img, "field 'mWorkPhotoImg'", RoundedImageView.class);
    target.mWorkHeadwearImg = Utils.findRequiredViewAsType(source, R.id.mWork_headwear_img, "field 'mWorkHeadwearImg'", ImageView.class);
    target.mWorkShareContent = Utils.findRequiredViewAsType(source, R.id.mWork_share_content, "field 'mWorkShareContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWork_share_play, "field 'mWorkSharePlay' and method 'onClick'");
    target.mWorkSharePlay = Utils.castView(view, R.id.mWork_share_play, "field 'mWorkSharePlay'", ImageView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.remarkNoTv = Utils.findRequiredViewAsType(source, R.id.remark_no_tv, "field 'remarkNoTv'", TextView.class);
    target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadow_img, "field 'shadowImg'", ImageView.class);
    target.mWorkLinera = Utils.findRequiredViewAsType(source, R.id.mWork_linera, "field 'mWorkLinera'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_img, "field 'mHeaderRightImg' and method 'onClick'");
    target.mHeaderRightImg = Utils.castView(view, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_video, "field 'mVideo' and method 'onClick'");
    target.mVideo = Utils.castView(view, R.id.m_video, "field 'mVideo'", LinearLayout.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRecordBtn = Utils.findRequiredViewAsType(source, R.id.llRecordBtn, "field 'llRecordBtn'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
    // This view gets a listener but no target field, so this object is the only holder of it, and
    // it is kept just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.mWork_share_stop, "method 'onClick'");
    view2131297234 = view;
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
    // After the first unbind, this.target is null, so a repeated call fails fast here instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.voiceProgress = null;
    target.mWorkNameTv = null;
    target.mWorkPingfenLiner = null;
    target.mWorkJiangbeiImg = null;
    target.mWorkPhotoImg = null;
    target.mWorkHeadwearImg = null;
    target.mWorkShareContent = null;
    target.mWorkSharePlay = null;
    target.tvDuration = null;
    target.tvTotalDuration = null;
    target.remarkNoTv = null;
    target.shadowImg = null;
    target.mWorkLinera = null;
    target.mHeaderRightImg = null;
    target.mVideo = null;
    target.llRecordBtn = null;
    target.llProgress = null;

    // Listeners are removed through the locally kept views, because the target's fields pointing
    // at some of them were nulled just above.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;

    // Clearing target last lets the earlier lines still use it and makes the guard at the top
    // reject any later call.
    this.target = null;
  }
}
