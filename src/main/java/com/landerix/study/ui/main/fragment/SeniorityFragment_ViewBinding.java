/*
 * Binds a SeniorityFragment to the views of an inflated layout and later releases them. The
 * constructor looks up each required child of the source view by id and stores it in a field of
 * the target, checking its type. Seven of those views also get a click listener that forwards the
 * clicked view to the target's single onClick method. unbind undoes all of this once: it nulls the
 * target's view fields, detaches the seven listeners and drops the target, so calling it twice
 * throws.
 */
package com.landerix.study.ui.main.fragment;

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
 * The type parameter lets a subclass of SeniorityFragment be bound through the same code; every
 * assignment goes straight into fields of target, so those fields must be reachable from this
 * package.
 */
public class SeniorityFragment_ViewBinding<T extends SeniorityFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    protected T target;

    /**
     * Each view2131297... field holds one of the seven clickable views so unbind can remove its
     * listener after the target's own references are gone; this one holds mSeniority_day_week.
     */
    private View view2131297067;

    private View view2131297065;

    private View view2131297066;

    private View view2131297079;

    private View view2131297073;

    private View view2131297082;

    private View view2131297070;

    /**
     * Must run on the UI thread, and source must already contain every id looked up below; the
     * first missing or wrongly typed view stops binding, leaving the fields set before it
     * assigned.
     */
    @UiThread
    public SeniorityFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method involved so such a failure points at the right binding.
        view = Utils.findRequiredView(source, R.id.mSeniority_day_btn, "field 'mSeniorityDayBtn' and method 'onClick'");
        // castView checks the found view against RadioButton, so a layout that uses another widget
        // under this id fails here rather than at first use in the fragment.
        target.mSeniorityDayBtn = Utils.castView(view, R.id.mSeniority_day_btn, "field 'mSeniorityDayBtn'", RadioButton.class);
        // The listener is added to this same view just below, so it must be kept here for unbind
        // to clear.
        view2131297065 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap on a button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views call this same method with the clicked view, so the
                // fragment's onClick has to tell them apart, for example by p0's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_day_week, "field 'mSeniorityDayWeek' and method 'onClick'");
        target.mSeniorityDayWeek = Utils.castView(view, R.id.mSeniority_day_week, "field 'mSeniorityDayWeek'", RadioButton.class);
        // The day-week button is held in view2131297067 and the day button in view2131297065; the
        // field names do not follow binding order, so match them by the view stored, not by
        // position.
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_day_month, "field 'mSeniorityDayMonth' and method 'onClick'");
        target.mSeniorityDayMonth = Utils.castView(view, R.id.mSeniority_day_month, "field 'mSeniorityDayMonth'", RadioButton.class);
        view2131297066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and type-checked in one step by
        // findRequiredViewAsType and are not kept in this class, since only the target's field
        // needs clearing later.
        target.mSeniorityTimeTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_time_tv, "field 'mSeniorityTimeTv'", TextView.class);
        target.mSeniortyRecy = Utils.findRequiredViewAsType(source, R.id.mSeniorty_recy, "field 'mSeniortyRecy'", RecyclerView.class);
        target.mRela = Utils.findRequiredViewAsType(source, R.id.mRela, "field 'mRela'", RelativeLayout.class);
        // The three RelativeLayouts bound here and below, mSeniority_two_rela, one_rela and
        // three_rela, each also forward clicks to onClick; their holders are view2131297082,
        // view2131297073 and view2131297079.
        view = Utils.findRequiredView(source, R.id.mSeniority_two_rela, "field 'mSeniorityTwoRela' and method 'onClick'");
        target.mSeniorityTwoRela = Utils.castView(view, R.id.mSeniority_two_rela, "field 'mSeniorityTwoRela'", RelativeLayout.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_one_rela, "field 'mSeniorityOneRela' and method 'onClick'");
        target.mSeniorityOneRela = Utils.castView(view, R.id.mSeniority_one_rela, "field 'mSeniorityOneRela'", RelativeLayout.class);
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSeniority_three_rela, "field 'mSeniorityThreeRela' and method 'onClick'");
        target.mSeniorityThreeRela = Utils.castView(view, R.id.mSeniority_three_rela, "field 'mSeniorityThreeRela'", RelativeLayout.class);
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        target.mSenioriRankingTv = Utils.findRequiredViewAsType(source, R.id.mSeniori_ranking_tv, "field 'mSenioriRankingTv'", TextView.class);
        target.mSenioriPhotoImg = Utils.findRequiredViewAsType(source, R.id.mSeniori_photo_img, "field 'mSenioriPhotoImg'", RoundedImageView.class);
        target.mSeniorityNameTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_name_tv, "field 'mSeniorityNameTv'", TextView.class);
        target.mSeniorityPriceTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_price_tv, "field 'mSeniorityPriceTv'", TextView.class);
        target.mSeniorityExcellentTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_excellent_tv, "field 'mSeniorityExcellentTv'", TextView.class);
        target.mFootRela = Utils.findRequiredViewAsType(source, R.id.mFoot_rela, "field 'mFootRela'", LinearLayout.class);
        // The LinearLayout mSeniority_liner is the seventh clickable view and is held in
        // view2131297070.
        view = Utils.findRequiredView(source, R.id.mSeniority_liner, "field 'mSeniorityLiner' and method 'onClick'");
        target.mSeniorityLiner = Utils.castView(view, R.id.mSeniority_liner, "field 'mSeniorityLiner'", LinearLayout.class);
        view2131297070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to the end only plain fields are bound, covering three sets of photo, crown,
        // name, price, actor and frame views plus the refresh layout, radio group and a text view;
        // none of them gets a listener.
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
        // The field mSeniorityActorOe is filled from R.id.mSeniority_actor_one, so a rename of
        // either side must keep this pairing.
        target.mSeniorityActorOe = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_one, "field 'mSeniorityActorOe'", TextView.class);
        target.mSeniorCrownTwo = Utils.findRequiredViewAsType(source, R.id.mSenior_crown_two, "field 'mSeniorCrownTwo'", ImageView.class);
        target.mSeniorityActorTwo = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_two, "field 'mSeniorityActorTwo'", TextView.class);
        target.mSeniorCrownThree = Utils.findRequiredViewAsType(source, R.id.mSenior_crown_three, "field 'mSeniorCrownThree'", ImageView.class);
        target.mSeniorityActorThree = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_three, "field 'mSeniorityActorThree'", TextView.class);
        target.mSeniorityActorFrameThree = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_frame_three, "field 'mSeniorityActorFrameThree'", FrameLayout.class);
        target.mSeniorityActorFrameTwo = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_frame_two, "field 'mSeniorityActorFrameTwo'", FrameLayout.class);
        target.mSeniorityActorFrame = Utils.findRequiredViewAsType(source, R.id.mSeniority_actor_frame, "field 'mSeniorityActorFrame'", FrameLayout.class);
        // SmartRefreshLayout is checked like any other view; a layout using a different refresh
        // container under this id fails binding here.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mSeniorityRadioGroup = Utils.findRequiredViewAsType(source, R.id.mSeniority_radio_group, "field 'mSeniorityRadioGroup'", RadioGroup.class);
        target.mSeniorityNoTv = Utils.findRequiredViewAsType(source, R.id.mSeniority_no_tv, "field 'mSeniorityNoTv'", TextView.class);
        target.mSeniorRankingFrame = Utils.findRequiredViewAsType(source, R.id.mSenior_ranking_frame, "field 'mSeniorRankingFrame'", FrameLayout.class);
    }

    /**
     * CallSuper requires a subclass that overrides unbind to call this version, or the target
     * keeps its view references and the listeners stay attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field the constructor filled is nulled, all 39, so the fragment cannot use views of
        // a discarded layout after unbind.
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

        // Removing the listener first matters because each anonymous listener holds target;
        // leaving it on the view would keep the fragment reachable through the view.
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131297066.setOnClickListener(null);
        view2131297066 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297070.setOnClickListener(null);
        view2131297070 = null;

        // Cleared last, after every use of the target, and this is the state the null check above
        // relies on.
        this.target = null;
    }
}
