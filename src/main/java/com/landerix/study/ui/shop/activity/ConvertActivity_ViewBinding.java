/*
 * Binds ConvertActivity's view fields from an inflated layout and wires its back button, in the
 * form Butter Knife uses. The constructor looks up each required view in source, casts it and
 * writes it straight into the target's package-visible fields. unbind reverses this by nulling
 * those fields and detaching the click listener. A second unbind call throws, because the target
 * reference is cleared last.
 */
package com.landerix.study.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class ConvertActivity_ViewBinding<T extends ConvertActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener installed by the constructor.
     */
    private View goBackView;

    @UiThread
    public ConvertActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from this description string if the layout
        // lacks the id.
        view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
        target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
        goBackView=view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
        target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
        target.mConvertRecy = Utils.findRequiredViewAsType(source, R.id.mConvert_recy, "field 'mConvertRecy'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
        target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
        target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Checked first, so a repeated unbind fails instead of touching fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackImg = null;
        target.mSeriesNoSale = null;
        target.mHeaderRightImg = null;
        target.mLiner = null;
        target.mConvertRecy = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.emptyHint = null;
        target.emptyRetry = null;

        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
