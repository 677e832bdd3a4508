/*
 * Connects a PersonageActivity to the views of its layout. The constructor looks up each required
 * view by resource id inside the given source view, casts it to the declared widget type and
 * stores it in the matching target field. For seven of those views it also installs a click
 * listener that forwards to target.onClick. unbind reverses this: it clears the target's fields,
 * detaches the seven listeners and drops the target reference, so it works only once per binding.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

/**
 * Generic in T so that subclasses of PersonageActivity can be bound through the same field
 * assignments.
 */
public class PersonageActivity_ViewBinding<T extends PersonageActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields; a null value after unbind is what marks the
     * bindings as already cleared.
     */
    protected T target;

    /**
     * Each of these seven fields holds one clickable view, so unbind can remove its listener
     * without searching the view tree again.
     */
    private View view2131296795;
    private View view2131297176;
    private View view2131296978;
    private View view2131296973;
    private View view2131296975;
    private View view2131296984;
    private View view2131296971;

    @UiThread
    public PersonageActivity_ViewBinding(final T target, View source) {
        // Every lookup below uses a required-view call from Butterknife's Utils, which throws if
        // the id is absent from source or the view has another type. A layout missing any of these
        // ids therefore fails here rather than leaving a null field; the quoted description string
        // names the field in that error.
        this.target = target;

        View view;
        // Clickable views are found and cast in two steps so the uncast View can be kept in its
        // own field for the listener. findRequiredViewAsType, used for the other views, does both
        // in one call.
        view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
        target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
        view2131296795 = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been dispatched on the main thread, so a quick double tap calls onClick once.
        // All seven listeners forward to the same target.onClick, which has to tell the rows apart
        // by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only with findRequiredViewAsType get a field and no listener.
        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTourist_help, "field 'mTouristHelp' and method 'onClick'");
        target.mTouristHelp = Utils.castView(view, R.id.mTourist_help, "field 'mTouristHelp'", LinearLayout.class);
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.mPersonPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPerson_photo_img, "field 'mPersonPhotoImg'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.mPerson_photo_rela, "field 'mPersonPhotoRela' and method 'onClick'");
        target.mPersonPhotoRela = Utils.castView(view, R.id.mPerson_photo_rela, "field 'mPersonPhotoRela'", RelativeLayout.class);
        view2131296978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPersonNameTv = Utils.findRequiredViewAsType(source, R.id.mPerson_name_tv, "field 'mPersonNameTv'", ContourTextView.class);
        view = Utils.findRequiredView(source, R.id.mPerson_name_rela, "field 'mPersonNameRela' and method 'onClick'");
        target.mPersonNameRela = Utils.castView(view, R.id.mPerson_name_rela, "field 'mPersonNameRela'", RelativeLayout.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.mPerson_phone_tv, "field 'mPersonPhoneTv'", ContourTextView.class);
        view = Utils.findRequiredView(source, R.id.mPerson_phone_rela, "field 'mPersonPhoneRela' and method 'onClick'");
        target.mPersonPhoneRela = Utils.castView(view, R.id.mPerson_phone_rela, "field 'mPersonPhoneRela'", RelativeLayout.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPersonSexTv = Utils.findRequiredViewAsType(source, R.id.mPerson_sex_tv, "field 'mPersonSexTv'", ContourTextView.class);
        view = Utils.findRequiredView(source, R.id.mPerson_sex_rela, "field 'mPersonSexRela' and method 'onClick'");
        target.mPersonSexRela = Utils.castView(view, R.id.mPerson_sex_rela, "field 'mPersonSexRela'", RelativeLayout.class);
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPersonBirthdayTv = Utils.findRequiredViewAsType(source, R.id.mPerson_birthday_tv, "field 'mPersonBirthdayTv'", ContourTextView.class);
        view = Utils.findRequiredView(source, R.id.mPerson_birthday_rela, "field 'mPersonBirthdayRela' and method 'onClick'");
        target.mPersonBirthdayRela = Utils.castView(view, R.id.mPerson_birthday_rela, "field 'mPersonBirthdayRela'", RelativeLayout.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The mPersonRankRela, mPersonSufferRela, mPersonStudenNumberRela and
        // mPersonSchoolNumberRela rows are bound without listeners, so taps on them never reach
        // onClick.
        target.mPersonRankTv = Utils.findRequiredViewAsType(source, R.id.mPerson_rank_tv, "field 'mPersonRankTv'", ContourTextView.class);
        target.mPersonRankRela = Utils.findRequiredViewAsType(source, R.id.mPerson_rank_rela, "field 'mPersonRankRela'", RelativeLayout.class);
        target.mPersonSufferTv = Utils.findRequiredViewAsType(source, R.id.mPerson_suffer_tv, "field 'mPersonSufferTv'", ContourTextView.class);
        target.mPersonSufferRela = Utils.findRequiredViewAsType(source, R.id.mPerson_suffer_rela, "field 'mPersonSufferRela'", RelativeLayout.class);
        target.mPersonStudenNumberTv = Utils.findRequiredViewAsType(source, R.id.mPerson_studen_number_tv, "field 'mPersonStudenNumberTv'", ContourTextView.class);
        target.mPersonStudenNumberRela = Utils.findRequiredViewAsType(source, R.id.mPerson_studen_number_rela, "field 'mPersonStudenNumberRela'", RelativeLayout.class);
        target.mPersonSchoolNumberTv = Utils.findRequiredViewAsType(source, R.id.mPerson_school_number_tv, "field 'mPersonSchoolNumberTv'", ContourTextView.class);
        target.mPersonSchoolNumberRela = Utils.findRequiredViewAsType(source, R.id.mPerson_school_number_rela, "field 'mPersonSchoolNumberRela'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target was cleared, throws IllegalStateException
        // instead of failing with a NullPointerException on the first field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references to the views. Any code in the target
        // that reads these fields after unbind sees null.
        target.mGobackImg = null;
        target.mSeriesNoSale = null;
        target.mTouristHelp = null;
        target.mLiner = null;
        target.img = null;
        target.mPersonPhotoImg = null;
        target.mPersonPhotoRela = null;
        target.mPersonNameTv = null;
        target.mPersonNameRela = null;
        target.mPersonPhoneTv = null;
        target.mPersonPhoneRela = null;
        target.mPersonSexTv = null;
        target.mPersonSexRela = null;
        target.mPersonBirthdayTv = null;
        target.mPersonBirthdayRela = null;
        target.mPersonRankTv = null;
        target.mPersonRankRela = null;
        target.mPersonSufferTv = null;
        target.mPersonSufferRela = null;
        target.mPersonStudenNumberTv = null;
        target.mPersonStudenNumberRela = null;
        target.mPersonSchoolNumberTv = null;
        target.mPersonSchoolNumberRela = null;

        // Each listener is removed before its field is nulled, because that field is the only
        // handle to the view that this class keeps. Removing the listener also stops late clicks
        // from calling onClick on an unbound target.
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;

        // Clearing target last lets the check at the top of unbind reject any later call.
        this.target = null;
    }
}
