/*
 * Binds the views of SystemMessageListActivity into its fields and unbinds them. The constructor
 * looks up eight required views by id, and only the back button gets a debouncing click listener
 * that forwards to `target.onClick`. `unbind` nulls the fields, detaches that listener and clears
 * `target`, so a second call throws.
 */
package com.landerix.study.ui.message.activity;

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

public class SystemMessageListActivity_ViewBinding<T extends SystemMessageListActivity> implements Unbinder {
	/**
	 * Null after `unbind`; the guard in `unbind` relies on this.
	 */
	protected T target;

	/**
	 * Kept only so `unbind` can remove the back button's listener.
	 */
	private View goBackView;

	@UiThread
	public SystemMessageListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing from `source`, and the cast below throws if the view is not
		// an ImageButton.
		view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
		target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
		goBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
		target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
		target.mSystemRecy = Utils.findRequiredViewAsType(source, R.id.mSystem_recy, "field 'mSystemRecy'", RecyclerView.class);
		// No cast is needed here because the target field is declared as a plain View.
		target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
		target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
		target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Makes `unbind` one-shot.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mGobackImg = null;
		target.mSeriesNoSale = null;
		target.mLiner = null;
		target.mSystemRecy = null;
		target.mEmptyView = null;
		target.emptyHint = null;
		target.emptyRetry = null;
		target.mRefreshLayout = null;

		// Removing the listener drops the anonymous class's captured reference to the activity.
		goBackView.setOnClickListener(null);
		goBackView = null;

		this.target = null;
	}
}
