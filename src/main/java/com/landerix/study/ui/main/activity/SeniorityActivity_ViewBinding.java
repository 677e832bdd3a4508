/*
 * Binds the views of a SeniorityActivity layout to that activity's fields and sends clicks on
 * eight of them to its onClick method. The constructor looks up each view by id in source and
 * fails fast if a view is missing or has the wrong type. It writes the typed view into the
 * target's field and keeps a private reference to every view that got a listener. unbind() undoes
 * this: it nulls the target's fields, detaches those listeners and clears target, so a second call
 * throws.
 */
package com.landerix.study.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

/**
 * The bound type T only needs to extend SeniorityActivity, because every field written here is
 * declared on that class and reached directly, which requires those fields to be visible from this
 * package rather than private.
 */
public class SeniorityActivity_ViewBinding<T extends SeniorityActivity> implements Unbinder {
    /**
     * Set once in the constructor and set to null at the end of unbind(); unbind() reads a null
     * value as the bindings having already been cleared.
     */
    protected T target;
    /**
     * These eight fields keep only the views that received a click listener, so unbind() can
     * detach exactly those; views bound without a listener are not kept here.
     */
    private View dayBtnView;
    private View dayWeekView;
    private View dayMonthView;
    private View twoRelaView;
    private View oneRelaView;
    private View threeRelaView;
    private View linerView;
    private View gobackImgView;

    @UiThread
    public SeniorityActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        // One local variable is reused for each view that needs both a field and a listener, and
        // is reassigned before each use.
        View view;
        // The description names both the field and the method because a failure here breaks both
        // the field binding and the click binding.
        view = Utils.findRequiredView(source, R.id.mSeniority_day_btn, "field 'mSeniorityDayBtn' and method 'onClick'");
        target.mSeniorityDayBtn = Utils.castView(view, R.id.mSeniority_day_btn, "field 'mSeniorityDayBtn'", RadioButton.class);
        // Kept so unbind() can remove the listener; the target's field alone is nulled there and
        // cannot be used for that.
        dayBtnView = view;
        // The debouncing listener ignores a second tap that arrives before the first one's
        // dispatch has finished, so rapid double taps produce one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this class calls the same onClick(View), so the activity must
                // tell the sources apart by the clicked view, for example by its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_day_week, "field 'mSeniorityDayWeek' and method 'onClick'");
        target.mSeniorityDayWeek = Utils.castView(view, R.id.mSeniority_day_week, "field 'mSeniorityDayWeek'", RadioButton.class);
        dayWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same pattern as the two buttons above: the third radio button is bound both as a field
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.mSeniority_day_month, "field 'mSeniorityDayMonth' and method 'onClick'");
        target.mSeniorityDayMonth = Utils.castView(view, R.id.mSeniority_day_month, "field 'mSeniorityDayMonth'", RadioButton.class);
        dayMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views bound with findRequiredViewAsType are found and cast in one step and get no
        // listener.
        target.mSeniorityTimeTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_time_tv, "field 'mSeniorityTimeTv'", TextView.class);
        target.mSeniortyRecy = Utils.findRequiredViewAsType(source, R.id.mSeniorty_recy, "field 'mSeniortyRecy'", RecyclerView.class);
        target.mRela = Utils.findRequiredViewAsType(source, R.id.mRela, "field 'mRela'", RelativeLayout.class);
        // The three relative layouts are bound and wired in the order two, one, three; the order
        // has no effect, since each gets its own listener.
        view = Utils.findRequiredView(source, R.id.mSeniority_two_rela, "field 'mSeniorityTwoRela' and method 'onClick'");
        target.mSeniorityTwoRela = Utils.castView(view, R.id.mSeniority_two_rela, "field 'mSeniorityTwoRela'", RelativeLayout.class);
        twoRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_one_rela, "field 'mSeniorityOneRela' and method 'onClick'");
        target.mSeniorityOneRela = Utils.castView(view, R.id.mSeniority_one_rela, "field 'mSeniorityOneRela'", RelativeLayout.class);
        oneRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_three_rela, "field 'mSeniorityThreeRela' and method 'onClick'");
        target.mSeniorityThreeRela = Utils.castView(view, R.id.mSeniority_three_rela, "field 'mSeniorityThreeRela'", RelativeLayout.class);
        threeRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        target.mSenioriRankingTv = Utils.findRequiredViewAsType(source, R.id.mSeniori_ranking_tv, "field 'mSenioriRankingTv'", TextView.class);
        target.mSenioriPhotoImg = Utils.findRequiredViewAsType(source, R.id.mSeniori_photo_img, "field 'mSenioriPhotoImg'", RoundedImageView.class);
        target.mSeniorityNameTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_name_tv, "field 'mSeniorityNameTv'", TextView.class);
        target.mSeniorityPriceTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_price_tv, "field 'mSeniorityPriceTv'", TextView.class);
        target.mSeniorityExcellentTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_excellent_tv, "field 'mSeniorityExcellentTv'", TextView.class);
        target.mFootRela = Utils.findRequiredViewAsType(source, R.id.mFoot_rela, "field 'mFootRela'", LinearLayout.class);
        // This linear layout is the last clickable view kept as a field; its clicks also go to the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.mSeniority_liner, "field 'mSeniorityLiner' and method 'onClick'");
        target.mSeniorityLiner = Utils.castView(view, R.id.mSeniority_liner, "field 'mSeniorityLiner'", LinearLayout.class);
        linerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mSeniorPhotoOne = Utils.findRequiredViewAsType(source, R.id.mSenior_photo_one, "field 'mSeniorPhotoOne'", RoundedImageView.class);
        target.mSeniorCrownOne = Utils.findRequiredViewAsType(source, R.id.mSenior_crown_one, "field 'mSeniorCrownOne'", ImageView.class);
        target.mSeniorPhotoTwo = Utils.findRequiredViewAsType(source, R.id.mSenior_photo_two, "field 'mSeniorPhotoTwo'", RoundedImageView.class);
        target.mSeniorNameTwo = Utils.findRequiredViewAsType(source, R.id.mSenior_name_two, "field 'mSeniorNameTwo'", TextView.class);
        target.mSeniorityPriceTwo = Utils.findRequiredViewAsType(source, R.id.mSeniority_price_two, "field 'mSeniorityPriceTwo'", TextView.class);
        target.mSeniorNameOne = Utils.findRequiredViewAsType(source, R.id.mSenior_name_one, "field 'mSeniorNameOne'", TextView.class);
        target.mSeniorityPriceOne = Utils.findRequiredViewAsType(source, R.id.mSeniority_price_one, "field 'mSeniorityPriceOne'", TextView.class);
        target.mSeniorPhotoThree = Utils.findRequiredViewAsType(source, R.id.mSenior_photo_three, "field 'mSeniorPhotoThree'", RoundedImageView.class);
        target.mSeniorNameThree = Utils.findRequiredViewAsType(source, R.id.mSenior_name_three, "field 'mSeniorNameThree'", TextView.class);
        target.mSeniorityPriceThree = Utils.findRequiredViewAsType(source, R.id.mSeniority_price_three, "field 'mSeniorityPriceThree'", TextView.class);
        // The field name and the id spell the last word differently; the lookup uses the id, and
        // the description quotes the field name as it stands.
        target.mSeniorityActorOe = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_one, "field 'mSeniorityActorOe'", TextView.class);
        target.mSeniorCrownTwo = Utils.findRequiredViewAsType(source, R.id.mSenior_crown_two, "field 'mSeniorCrownTwo'", ImageView.class);
        target.mSeniorityActorTwo = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_two, "field 'mSeniorityActorTwo'", TextView.class);
        target.mSeniorCrownThree = Utils.findRequiredViewAsType(source, R.id.mSenior_crown_three, "field 'mSeniorCrownThree'", ImageView.class);
        target.mSeniorityActorThree = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_three, "field 'mSeniorityActorThree'", TextView.class);
        target.mSeniorityActorFrameThree = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_frame_three, "field 'mSeniorityActorFrameThree'", FrameLayout.class);
        target.mSeniorityActorFrameTwo = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_frame_two, "field 'mSeniorityActorFrameTwo'", FrameLayout.class);
        target.mSeniorityActorFrame = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_frame, "field 'mSeniorityActorFrame'", FrameLayout.class);
        // The refresh layout comes from the SmartRefreshLayout library and is only stored here; no
        // listener is set on it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mSeniorityRadioGroup = Utils.findRequiredViewAsType(source, R.id.mSeniority_radio_group, "field 'mSeniorityRadioGroup'", RadioGroup.class);
        target.mSeniorityNoTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_no_tv, "field 'mSeniorityNoTv'", TextView.class);
        target.mSeniorRankingFrame = Utils.findRequiredViewAsType(source, R.id.mSenior_ranking_frame, "field 'mSeniorRankingFrame'", FrameLayout.class);
        // This view gets only a click listener and no field on the target, so gobackImgView is the
        // only reference this class keeps to it.
        view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
        gobackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after target was cleared, fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each field the constructor set on the target, so the activity stops holding views
        // after unbinding.
        target.mSeriesNoSale = null;
        target.mSeniorityDayBtn = null;
        target.mSeniorityDayWeek = null;
        target.mSeniorityDayMonth = null;
        target.mSeniorityTimeTv = null;
        target.mSeniortyRecy = null;
        target.mRela = null;
        target.mSeniorityTwoRela = null;
        target.mSeniorityOneRela = null;
        target.mSeniorityThreeRela = null;
        target.linearLayout2 = null;
        target.mSenioriRankingTv = null;
        target.mSenioriPhotoImg = null;
        target.mSeniorityNameTv = null;
        target.mSeniorityPriceTv = null;
        target.mSeniorityExcellentTv = null;
        target.mFootRela = null;
        target.mSeniorityLiner = null;
        target.mSeniorPhotoOne = null;
        target.mSeniorCrownOne = null;
        target.mSeniorPhotoTwo = null;
        target.mSeniorNameTwo = null;
        target.mSeniorityPriceTwo = null;
        target.mSeniorNameOne = null;
        target.mSeniorityPriceOne = null;
        target.mSeniorPhotoThree = null;
        target.mSeniorNameThree = null;
        target.mSeniorityPriceThree = null;
        target.mSeniorityActorOe = null;
        target.mSeniorCrownTwo = null;
        target.mSeniorityActorTwo = null;
        target.mSeniorCrownThree = null;
        target.mSeniorityActorThree = null;
        target.mSeniorityActorFrameThree = null;
        target.mSeniorityActorFrameTwo = null;
        target.mSeniorityActorFrame = null;
        target.mRefreshLayout = null;
        target.mSeniorityRadioGroup = null;
        target.mSeniorityNoTv = null;
        target.mSeniorRankingFrame = null;

        // Removing each listener drops the view's reference to an anonymous listener that captures
        // target; these fields are used without a null check, so unbind() assumes the constructor
        // finished.
        dayBtnView.setOnClickListener(null);
        dayBtnView = null;
        dayWeekView.setOnClickListener(null);
        dayWeekView = null;
        dayMonthView.setOnClickListener(null);
        dayMonthView = null;
        twoRelaView.setOnClickListener(null);
        twoRelaView = null;
        oneRelaView.setOnClickListener(null);
        oneRelaView = null;
        threeRelaView.setOnClickListener(null);
        threeRelaView = null;
        linerView.setOnClickListener(null);
        linerView = null;
        gobackImgView.setOnClickListener(null);
        gobackImgView = null;

        // Cleared last so that only a complete unbind marks the bindings as gone and makes the
        // check above throw on any later call.
        this.target = null;
    }
}
