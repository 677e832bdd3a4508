/*
 * Connects ShopActivity's view fields to the views in its layout and routes clicks on seven of
 * them to the activity's onClick. The constructor looks up each view in source by id and casts it
 * to the field's type. For each clickable view, it also keeps the view in a field and attaches a
 * listener. unbind reverses all of this: it nulls the activity's fields, detaches the listeners
 * and clears target, so the binding can be undone only once.
 */
package com.landerix.study.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the six below each keep one clickable view, so that unbind can remove its
   * listener. Each is assigned once in the constructor.
   */
  private View view2131296795;

  private View view2131297122;

  private View view2131297128;

  private View view2131297106;

  private View view2131297105;

  private View view2131297109;

  private View view2131296797;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // A debouncing click listener that forwards each click it accepts to target.onClick, where the
    // view id selects the action. Because it captures target, the listener keeps the activity
    // reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one call. No reference to them is kept,
    // because there is nothing to detach later.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_img, "field 'mHeaderRightImg' and method 'onClick'");
    target.mHeaderRightImg = Utils.castView(view, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mShop_price_check, "field 'mShopPriceCheck' and method 'onClick'");
    target.mShopPriceCheck = Utils.castView(view, R.id.mShop_price_check, "field 'mShopPriceCheck'", CheckBox.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopPriceImg = Utils.findRequiredViewAsType(source, R.id.mShop_price_img, "field 'mShopPriceImg'", ImageView.class);
    target.mShopPriceLinear = Utils.findRequiredViewAsType(source, R.id.mShop_price_linear, "field 'mShopPriceLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mShop_time_check, "field 'mShopTimeCheck' and method 'onClick'");
    target.mShopTimeCheck = Utils.castView(view, R.id.mShop_time_check, "field 'mShopTimeCheck'", CheckBox.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopTimeImg = Utils.findRequiredViewAsType(source, R.id.mShop_time_img, "field 'mShopTimeImg'", ImageView.class);
    target.mShopTimeLinear = Utils.findRequiredViewAsType(source, R.id.mShop_time_linear, "field 'mShopTimeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mShop_convert_check, "field 'mShopConvertCheck' and method 'onClick'");
    target.mShopConvertCheck = Utils.castView(view, R.id.mShop_convert_check, "field 'mShopConvertCheck'", CheckBox.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopConvertImg = Utils.findRequiredViewAsType(source, R.id.mShop_convert_img, "field 'mShopConvertImg'", ImageView.class);
    target.mShopConvertLinear = Utils.findRequiredViewAsType(source, R.id.mShop_convert_linear, "field 'mShopConvertLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mShop_all_tv, "field 'mShopAllTv' and method 'onClick'");
    target.mShopAllTv = Utils.castView(view, R.id.mShop_all_tv, "field 'mShopAllTv'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShop_convert_tv, "field 'mShopConvertTv' and method 'onClick'");
    target.mShopConvertTv = Utils.castView(view, R.id.mShop_convert_tv, "field 'mShopConvertTv'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopLiner = Utils.findRequiredViewAsType(source, R.id.mShop_liner, "field 'mShopLiner'", LinearLayout.class);
    target.mShopRecy = Utils.findRequiredViewAsType(source, R.id.mShop_recy, "field 'mShopRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mShopPriceCheck = null;
    target.mShopPriceImg = null;
    target.mShopPriceLinear = null;
    target.mShopTimeCheck = null;
    target.mShopTimeImg = null;
    target.mShopTimeLinear = null;
    target.mShopConvertCheck = null;
    target.mShopConvertImg = null;
    target.mShopConvertLinear = null;
    target.mShopAllTv = null;
    target.mShopConvertTv = null;
    target.mShopLiner = null;
    target.mShopRecy = null;
    target.mRefreshLayout = null;

    // Passing null detaches the listener; nulling the field then drops this binding's own
    // reference to the view.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    // Clearing target last is what makes a later call fail the check at the top of this method.
    this.target = null;
  }
}
