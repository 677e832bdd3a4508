/*
 * Wires a practice screen's layout to its activity. The constructor lets the base binding handle
 * the shared views first. It then looks up each required view by id, stores the typed ones in the
 * activity's fields and attaches click listeners that forward to the activity's handler methods.
 * Views that carry a listener are also kept in private fields here so unbind can detach them
 * later. unbind reverses the work, clearing the activity's view fields and removing each listener
 * it attached.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.student.lib.R;

/**
 * The type bound T lets this binding serve PracticeMainActivity or any subclass, while the parent
 * binding keeps handling the base activity's views.
 */
public class PracticeMainActivity_ViewBinding<T extends PracticeMainActivity> extends PracticeBaseActivity_ViewBinding<T> {
    /**
     * Each field below holds a view that received a click listener here, kept only so unbind can
     * clear that listener; views bound without a listener are not tracked.
     */
    private View framePromptView;
    private View frameMoreView;
    private View mImgShareView;
    private View mCekeckLikeView;
    private View mCekeckCollectView;
    private View libToolBarDeleteView;
    private View libToolBarMoreView;
    private View tvSongDetailView;
    private View tvBackToHomeView;
    private View tvPracticeHistoryView;
    private View tvMyCollectedView;

    @UiThread
    public PracticeMainActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws an exception naming the description string when the id is absent
        // from the layout, so a layout missing any of these ids cannot be bound; the same view is
        // then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.framePrompt, "field 'framePrompt' and method 'onClickPrompt'");
        target.framePrompt = Utils.castView(view, R.id.framePrompt, "field 'framePrompt'", FrameLayout.class);
        framePromptView = view;
        // Clicks go through ButterKnife's debouncing listener, which drops a further click that
        // arrives before it re-enables itself, so a fast double tap reaches onClickPrompt once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrompt();
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that only fill a field and get
        // no listener.
        target.ivPrompt = Utils.findRequiredViewAsType(source, R.id.ivPrompt, "field 'ivPrompt'", ImageView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frameMore, "field 'frameMore' and method 'onClickMore'");
        target.frameMore = Utils.castView(view, R.id.frameMore, "field 'frameMore'", FrameLayout.class);
        frameMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.mImg_share, "field 'mImgShare' and method 'shareOnClikc'");
        target.mImgShare = Utils.castView(view, R.id.mImg_share, "field 'mImgShare'", ImageView.class);
        mImgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareOnClikc();
            }
        });
        target.mCekeckShareNumTv = Utils.findRequiredViewAsType(source, R.id.mCekeck_share_num_tv, "field 'mCekeckShareNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCekeck_like, "field 'mCekeckLike' and method 'likeOnClikc'");
        target.mCekeckLike = Utils.castView(view, R.id.mCekeck_like, "field 'mCekeckLike'", CheckBox.class);
        mCekeckLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.likeOnClikc();
            }
        });
        target.mCekeckLikeNumTv = Utils.findRequiredViewAsType(source, R.id.mCekeck_like_num_tv, "field 'mCekeckLikeNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCekeck_collect, "field 'mCekeckCollect' and method 'collectOnClikc'");
        target.mCekeckCollect = Utils.castView(view, R.id.mCekeck_collect, "field 'mCekeckCollect'", CheckBox.class);
        mCekeckCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collectOnClikc();
            }
        });
        target.mCekeckCollectNumTv = Utils.findRequiredViewAsType(source, R.id.mCekeck_collect_num_tv, "field 'mCekeckCollectNumTv'", TextView.class);
        target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.mShare_Linear, "field 'mShareLinear'", LinearLayout.class);
        // This toolbar view and frameMore both forward to onClickMore, so either one triggers the
        // same handler.
        view = Utils.findRequiredView(source, R.id.libToolBarDelete, "method 'onClickMore'");
        libToolBarDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.libToolBarMore, "method 'onClickFavourite'");
        libToolBarMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavourite();
            }
        });
        // These four entries pass the clicked view on to their handlers, unlike the earlier ones,
        // which call no-argument methods.
        view = Utils.findRequiredView(source, R.id.tvSongDetail, "method 'onClickMoreItemSongDetail'");
        tvSongDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreItemSongDetail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBackToTome, "method 'onClickMoreItemBackToHome'");
        tvBackToHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreItemBackToHome(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPracticeHistory, "method 'onClickMoreItemPracticeHistory'");
        tvPracticeHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreItemPracticeHistory(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyCollected, "method 'onClickMoreItemMyCollected'");
        tvMyCollectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreItemMyCollected(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local with the concrete activity type before the base unbind
        // runs, and the field clears below use that local.
        PracticeMainActivity target = (PracticeMainActivity) this.target;
        super.unbind();
        target.framePrompt = null;
        target.ivPrompt = null;
        target.llMore = null;
        target.frameMore = null;
        target.mImgShare = null;
        target.mCekeckShareNumTv = null;
        target.mCekeckLike = null;
        target.mCekeckLikeNumTv = null;
        target.mCekeckCollect = null;
        target.mCekeckCollectNumTv = null;
        target.mShareLinear = null;
        // Removing the listener before dropping the reference stops a later click on a
        // still-attached view from calling into the activity after unbinding.
        this.framePromptView.setOnClickListener(null);
        this.framePromptView = null;
        this.frameMoreView.setOnClickListener(null);
        this.frameMoreView = null;
        this.mImgShareView.setOnClickListener(null);
        this.mImgShareView = null;
        this.mCekeckLikeView.setOnClickListener(null);
        this.mCekeckLikeView = null;
        this.mCekeckCollectView.setOnClickListener(null);
        this.mCekeckCollectView = null;
        this.libToolBarDeleteView.setOnClickListener(null);
        this.libToolBarDeleteView = null;
        this.libToolBarMoreView.setOnClickListener(null);
        this.libToolBarMoreView = null;
        this.tvSongDetailView.setOnClickListener(null);
        this.tvSongDetailView = null;
        this.tvBackToHomeView.setOnClickListener(null);
        this.tvBackToHomeView = null;
        this.tvPracticeHistoryView.setOnClickListener(null);
        this.tvPracticeHistoryView = null;
        this.tvMyCollectedView.setOnClickListener(null);
        this.tvMyCollectedView = null;
    }
}
