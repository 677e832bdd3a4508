/*
 * Binds the message screen's views into a MessageActivity, ButterKnife style, and unbinds them.
 * The constructor looks up each required view in `source` by id, casts it to the type the target
 * field declares, and stores it in that field. Five clickable views get a debouncing listener that
 * forwards to `target.onClick`: the back button and four relative layouts. Each of these is also
 * kept in a private field so `unbind` can detach its listener later. `unbind` nulls the target's
 * fields, removes the listeners and clears `target`, so it can run only once.
 */
package com.landerix.study.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

/**
 * The type parameter lets a subclass of MessageActivity reuse this binding with its own type.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
	/**
	 * Non-null from construction until `unbind`; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * These five references exist only so `unbind` can remove the click listeners; the target's
	 * own fields for the same views are nulled separately.
	 */
	private View goBackView;
	private View classRelaView;
	private View coastRelatView;
	private View campusRelatView;
	private View systemRelatView;

	@UiThread
	public MessageActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// `view` is reused for each clickable view, because the raw View is needed both for the
		// cast and for the listener.
		view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
		target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
		goBackView = view;
		// DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
		// `onClick` twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All five listeners call the same `target.onClick`, so the activity must tell the
				// sources apart by view id.
				target.onClick(p0);
			}
		});
		// `findRequiredViewAsType` combines the lookup and the cast, and throws if the view exists
		// but has another type.
		target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
		target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
		target.mMessageClassImg = Utils.findRequiredViewAsType(source, R.id.mMessage_class_img, "field 'mMessageClassImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.mMessage_class_rela, "field 'mMessageClassRela' and method 'onClick'");
		target.mMessageClassRela = Utils.castView(view, R.id.mMessage_class_rela, "field 'mMessageClassRela'", RelativeLayout.class);
		classRelaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mMessageClassTv = Utils.findRequiredViewAsType(source, R.id.mMessage_class_tv, "field 'mMessageClassTv'", ContourTextView.class);
		target.mMessageCoastImg = Utils.findRequiredViewAsType(source, R.id.mMessage_coast_img, "field 'mMessageCoastImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.mMessage_coast_relat, "field 'mMessageCoastRelat' and method 'onClick'");
		target.mMessageCoastRelat = Utils.castView(view, R.id.mMessage_coast_relat, "field 'mMessageCoastRelat'", RelativeLayout.class);
		coastRelatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mMessageCoastTv = Utils.findRequiredViewAsType(source, R.id.mMessage_coast_tv, "field 'mMessageCoastTv'", ContourTextView.class);
		target.mMessageCampusImg = Utils.findRequiredViewAsType(source, R.id.mMessage_campus_img, "field 'mMessageCampusImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.mMessage_campus_Relat, "field 'mMessageCampusRelat' and method 'onClick'");
		target.mMessageCampusRelat = Utils.castView(view, R.id.mMessage_campus_Relat, "field 'mMessageCampusRelat'", RelativeLayout.class);
		campusRelatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mMessageCampusTv = Utils.findRequiredViewAsType(source, R.id.mMessage_campus_tv, "field 'mMessageCampusTv'", ContourTextView.class);
		target.mMessageSystemImg = Utils.findRequiredViewAsType(source, R.id.mMessage_system_img, "field 'mMessageSystemImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.mMessage_system_relat, "field 'mMessageSystemRelat' and method 'onClick'");
		target.mMessageSystemRelat = Utils.castView(view, R.id.mMessage_system_relat, "field 'mMessageSystemRelat'", RelativeLayout.class);
		systemRelatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mMessageSystemTv = Utils.findRequiredViewAsType(source, R.id.mMessage_system_tv, "field 'mMessageSystemTv'", ContourTextView.class);
		// The four checkboxes and four red-marker images are bound as fields only; none of them
		// gets a listener here.
		target.mMessageClassCheckbox = Utils.findRequiredViewAsType(source, R.id.mMessage_class_checkbox, "field 'mMessageClassCheckbox'", CheckBox.class);
		target.mMessageCoastCheckbox = Utils.findRequiredViewAsType(source, R.id.mMessage_coast_checkbox, "field 'mMessageCoastCheckbox'", CheckBox.class);
		target.mMessageCampusCheckbox = Utils.findRequiredViewAsType(source, R.id.mMessage_campus_checkbox, "field 'mMessageCampusCheckbox'", CheckBox.class);
		target.mMessageSystemCheckbox = Utils.findRequiredViewAsType(source, R.id.mMessage_system_checkbox, "field 'mMessageSystemCheckbox'", CheckBox.class);
		target.mMessageClassRed = Utils.findRequiredViewAsType(source, R.id.mMessage_class_red, "field 'mMessageClassRed'", ImageView.class);
		target.mMessageCoastRed = Utils.findRequiredViewAsType(source, R.id.mMessage_coast_red, "field 'mMessageCoastRed'", ImageView.class);
		target.mMessageCampusRed = Utils.findRequiredViewAsType(source, R.id.mMessage_campus_red, "field 'mMessageCampusRed'", ImageView.class);
		target.mMessageSystemRed = Utils.findRequiredViewAsType(source, R.id.mMessage_system_red, "field 'mMessageSystemRed'", ImageView.class);
		target.mMessageRecy = Utils.findRequiredViewAsType(source, R.id.mMessage_recy, "field 'mMessageRecy'", RecyclerView.class);
	}

	/**
	 * Must be called on the same binding at most once, and only after the constructor has
	 * completed.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// This guard makes a second `unbind` call fail loudly instead of hitting null fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields stops the activity from holding on to the view hierarchy after
		// unbinding.
		target.mGobackImg = null;
		target.mSeriesNoSale = null;
		target.mLiner = null;
		target.mMessageClassImg = null;
		target.mMessageClassRela = null;
		target.mMessageClassTv = null;
		target.mMessageCoastImg = null;
		target.mMessageCoastRelat = null;
		target.mMessageCoastTv = null;
		target.mMessageCampusImg = null;
		target.mMessageCampusRelat = null;
		target.mMessageCampusTv = null;
		target.mMessageSystemImg = null;
		target.mMessageSystemRelat = null;
		target.mMessageSystemTv = null;
		target.mMessageClassCheckbox = null;
		target.mMessageCoastCheckbox = null;
		target.mMessageCampusCheckbox = null;
		target.mMessageSystemCheckbox = null;
		target.mMessageClassRed = null;
		target.mMessageCoastRed = null;
		target.mMessageCampusRed = null;
		target.mMessageSystemRed = null;
		target.mMessageRecy = null;

		// The anonymous listeners capture `target`, so removing them breaks the views' reference
		// back to the activity.
		goBackView.setOnClickListener(null);
		goBackView = null;
		classRelaView.setOnClickListener(null);
		classRelaView = null;
		coastRelatView.setOnClickListener(null);
		coastRelatView = null;
		campusRelatView.setOnClickListener(null);
		campusRelatView = null;
		systemRelatView.setOnClickListener(null);
		systemRelatView = null;

		// Cleared last so that the guard above catches any later call.
		this.target = null;
	}
}
