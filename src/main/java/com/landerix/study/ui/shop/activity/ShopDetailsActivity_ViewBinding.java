/*
 * Butter Knife view binding for ShopDetailsActivity. The constructor looks up each annotated view
 * in the source hierarchy, casts it and stores it on the target. It also attaches click listeners
 * on the back and exchange buttons that forward to target.onClick. unbind reverses this by
 * clearing the fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.landerix.study.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View mGobackImgView;

  private View mShopSureImgView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent from the layout. A missing view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    mGobackImgView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.mShop_title, "field 'mShopTitle'", TextView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.mShop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mShopPriceTv = Utils.findRequiredViewAsType(source, R.id.mShop_price_tv, "field 'mShopPriceTv'", TextView.class);
    target.mShopDesTv = Utils.findRequiredViewAsType(source, R.id.mShop_des_tv, "field 'mShopDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mShop_sure_img, "field 'mShopSureImg' and method 'onClick'");
    target.mShopSureImg = Utils.castView(view, R.id.mShop_sure_img, "field 'mShopSureImg'", ImageView.class);
    mShopSureImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopViewpager = Utils.findRequiredViewAsType(source, R.id.mShop_viewpager, "field 'mShopViewpager'", ViewPager.class);
    target.mShopPointgroup = Utils.findRequiredViewAsType(source, R.id.mShop_pointgroup, "field 'mShopPointgroup'", LinearLayout.class);
    target.mShopLiner = Utils.findRequiredViewAsType(source, R.id.mShop_liner, "field 'mShopLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mShopTitle = null;
    target.mShopNameTv = null;
    target.mShopPriceTv = null;
    target.mShopDesTv = null;
    target.mShopSureImg = null;
    target.mShopViewpager = null;
    target.mShopPointgroup = null;
    target.mShopLiner = null;

    // Listeners are removed because the anonymous forwarders capture the target, and the views
    // would otherwise keep holding a reference to it.
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;
    mShopSureImgView.setOnClickListener(null);
    mShopSureImgView = null;

    this.target = null;
  }
}
