/*
 * Binds HeroesDetailsActivity's fields to views found in a given root and routes three clickable
 * views to its onClick. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. The three clickable views are also kept here, so unbind can detach
 * their listeners. unbind then clears every bound field, drops the listeners and forgets the
 * target; a second call throws.
 */
package com.landerix.study.ui.main.activity;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;

public class HeroesDetailsActivity_ViewBinding<T extends HeroesDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131296795;

  /**
   * Survey image view, kept for the same listener removal.
   */
  private View view2131296807;

  /**
   * Dynamic image view, kept for the same listener removal.
   */
  private View view2131296800;

  /**
   * Runs on the UI thread. Every lookup uses the required-view helpers, which throw when an id is
   * absent from source, so the layout must contain each bound id; the quoted text names the field
   * in that error.
   */
  @UiThread
  public HeroesDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // A debouncing listener forwards to the activity's onClick and drops repeat taps that arrive
    // before it re-enables after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mHeroesPhotoImg = Utils.findRequiredViewAsType(source, R.id.mHeroes_photo_img, "field 'mHeroesPhotoImg'", RoundedImageView.class);
    target.mHeroesNameTv = Utils.findRequiredViewAsType(source, R.id.mHeroes_name_tv, "field 'mHeroesNameTv'", TextView.class);
    target.mHeroesFrogTv = Utils.findRequiredViewAsType(source, R.id.mHeroes_frog_tv, "field 'mHeroesFrogTv'", TextView.class);
    target.mHeroesRankingTv = Utils.findRequiredViewAsType(source, R.id.mHeroes_ranking_tv, "field 'mHeroesRankingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeroes_survey_img, "field 'mHeroesSurveyImg' and method 'onClick'");
    target.mHeroesSurveyImg = Utils.castView(view, R.id.mHeroes_survey_img, "field 'mHeroesSurveyImg'", ImageView.class);
    view2131296807 = view;
    // Same debounced forwarding as the back button; the activity's switch on view id tells the
    // three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeroes_dynamic_img, "field 'mHeroesDynamicImg' and method 'onClick'");
    target.mHeroesDynamicImg = Utils.castView(view, R.id.mHeroes_dynamic_img, "field 'mHeroesDynamicImg'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeroesViewpager = Utils.findRequiredViewAsType(source, R.id.mHeroes_viewpager, "field 'mHeroesViewpager'", ViewPager.class);
    target.mHeroesHeadwearImg = Utils.findRequiredViewAsType(source, R.id.mHeroes_headwear_img, "field 'mHeroesHeadwearImg'", ImageView.class);
  }

  /**
   * Should run at most once per binding. The fields are nulled so the activity no longer holds its
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mHeroesPhotoImg = null;
    target.mHeroesNameTv = null;
    target.mHeroesFrogTv = null;
    target.mHeroesRankingTv = null;
    target.mHeroesSurveyImg = null;
    target.mHeroesDynamicImg = null;
    target.mHeroesViewpager = null;
    target.mHeroesHeadwearImg = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // the target and would otherwise keep it reachable from the view.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
