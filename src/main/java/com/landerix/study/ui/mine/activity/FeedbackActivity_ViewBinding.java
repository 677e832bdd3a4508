/*
 * Binds the feedback screen's views from a source view tree into the fields of a FeedbackActivity
 * target, and routes clicks on nine of them to the target's single onClick method. The constructor
 * fills the target's fields and attaches the listeners. The nine clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind nulls every
 * field on both sides and may run only once; a second call throws IllegalStateException.
 */
package com.landerix.study.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.landerix.study.views.ContourTextView;

/**
 * The type bound lets the same binding fill FeedbackActivity or any subclass of it, because every
 * field and onClick it touches is reached through T.
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one view that was given a click listener, kept only so unbind
   * can remove it; views with no listener are not stored here.
   */
  private View view2131296795;

  private View view2131296758;

  private View view2131296760;

  private View view2131296762;

  private View view2131296761;

  private View view2131296764;

  private View view2131296755;

  private View view2131296757;

  private View view2131296756;

  /**
   * Must run on the UI thread, and source must already hold every id below, since each lookup is
   * required.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    // castView throws if the found view is not an ImageButton, so the layout's widget type must
    // match the field's type.
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and is used for views that
    // get no click listener.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    // Cast to the app's own ContourTextView, so the layout must declare that class for this id.
    target.mMineSettingsTv = Utils.findRequiredViewAsType(source, R.id.mMine_settings_tv, "field 'mMineSettingsTv'", ContourTextView.class);
    // A layout container is also clickable; every clickable view shares target.onClick, which must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.mFeedback_isuue_rela, "field 'mFeedbackIsuueRela' and method 'onClick'");
    target.mFeedbackIsuueRela = Utils.castView(view, R.id.mFeedback_isuue_rela, "field 'mFeedbackIsuueRela'", RelativeLayout.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two EditText fields get no listener and are read by the activity.
    target.mFeedbackSuggestEd = Utils.findRequiredViewAsType(source, R.id.mFeedback_suggest_ed, "field 'mFeedbackSuggestEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mFeedback_picture_one, "field 'mFeedbackPictureOne' and method 'onClick'");
    target.mFeedbackPictureOne = Utils.castView(view, R.id.mFeedback_picture_one, "field 'mFeedbackPictureOne'", ImageView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedback_picture_two, "field 'mFeedbackPictureTwo' and method 'onClick'");
    target.mFeedbackPictureTwo = Utils.castView(view, R.id.mFeedback_picture_two, "field 'mFeedbackPictureTwo'", ImageView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedback_picture_three, "field 'mFeedbackPictureThree' and method 'onClick'");
    target.mFeedbackPictureThree = Utils.castView(view, R.id.mFeedback_picture_three, "field 'mFeedbackPictureThree'", ImageView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFeedbackMailEd = Utils.findRequiredViewAsType(source, R.id.mFeedback_mail_ed, "field 'mFeedbackMailEd'", EditText.class);
    // mFeedbackSure is cast to ImageView, so the layout element must be an ImageView or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.mFeedback_sure, "field 'mFeedbackSure' and method 'onClick'");
    target.mFeedbackSure = Utils.castView(view, R.id.mFeedback_sure, "field 'mFeedbackSure'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views, ending with mFeedJiaTwo, are only stored and get no listener.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
    target.mFeedJiaThree = Utils.findRequiredViewAsType(source, R.id.mFeed_jia_three, "field 'mFeedJiaThree'", ImageView.class);
    target.mFeedJiaOne = Utils.findRequiredViewAsType(source, R.id.mFeed_jia_one, "field 'mFeedJiaOne'", ImageView.class);
    target.mFeedJiaTwo = Utils.findRequiredViewAsType(source, R.id.mFeed_jia_two, "field 'mFeedJiaTwo'", ImageView.class);
    // The three delete views are wired the same way as the picture views and also forward to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.mFeedback_delete_one, "field 'mFeedbackDeleteOne' and method 'onClick'");
    target.mFeedbackDeleteOne = Utils.castView(view, R.id.mFeedback_delete_one, "field 'mFeedbackDeleteOne'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedback_delete_two, "field 'mFeedbackDeleteTwo' and method 'onClick'");
    target.mFeedbackDeleteTwo = Utils.castView(view, R.id.mFeedback_delete_two, "field 'mFeedbackDeleteTwo'", ImageView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedback_delete_three, "field 'mFeedbackDeleteThree' and method 'onClick'");
    target.mFeedbackDeleteThree = Utils.castView(view, R.id.mFeedback_delete_three, "field 'mFeedbackDeleteThree'", ImageView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last field has no listener, so no private View field is kept for it.
    target.mFeedResidueTv = Utils.findRequiredViewAsType(source, R.id.mFeed_residue_tv, "field 'mFeedResidueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading this.target into a local lets the guard and the nulling below work on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each target field drops the activity's references to its views once the binding is
    // released.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mLiner = null;
    target.mMineSettingsTv = null;
    target.mFeedbackIsuueRela = null;
    target.mFeedbackSuggestEd = null;
    target.mFeedbackPictureOne = null;
    target.mFeedbackPictureTwo = null;
    target.mFeedbackPictureThree = null;
    target.mFeedbackMailEd = null;
    target.mFeedbackSure = null;
    target.mScroll = null;
    target.mFeedJiaThree = null;
    target.mFeedJiaOne = null;
    target.mFeedJiaTwo = null;
    target.mFeedbackDeleteOne = null;
    target.mFeedbackDeleteTwo = null;
    target.mFeedbackDeleteThree = null;
    target.mFeedResidueTv = null;

    // Removing each listener drops the anonymous listener, which captures target, before the
    // stored view reference is cleared.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;

    // Cleared last, so a second unbind call fails at the guard above instead of reaching a null
    // view.
    this.target = null;
  }
}
