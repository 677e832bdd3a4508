/*
 * Wires the views of a WorkDetailsActivity layout into the activity's fields, routes clicks on
 * thirteen of those views to the activity's single onClick method, and undoes all of it on unbind.
 * The constructor looks up each view in the source hierarchy by id and casts it to the field's
 * declared type. For each clickable view it also keeps its own reference, so the listener can be
 * removed later. unbind must be called once, after construction: it nulls the activity's fields,
 * detaches every listener and drops the target, so a second call throws.
 */
package com.landerix.study.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;

/**
 * T is WorkDetailsActivity or a subclass of it, so every field assigned below must be reachable on
 * that type from this package.
 */
public class WorkDetailsActivity_ViewBinding<T extends WorkDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each view field of this kind holds one view that received a click listener and exists only so
   * unbind can clear that listener; views bound without a listener get no such field.
   */
  private View view2131296795;

  private View view2131297210;

  private View view2131297196;

  private View view2131297220;

  private View view2131297231;

  private View view2131297224;

  private View view2131297215;

  private View view2131297219;

  private View view2131297374;

  private View view2131297226;

  private View view2131296326;

  private View view2131296328;

  private View view2131296327;

  @UiThread
  public WorkDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, so each view
    // is copied into its own field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the tapped view itself, so the activity's onClick must tell the
        // buttons apart by the view's id.
        target.onClick(clicked);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightImg = Utils.findRequiredViewAsType(source, R.id.mHeader_right_img, "field 'mHeaderRightImg'", ImageButton.class);
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.mMineTouxiangImg = Utils.findRequiredViewAsType(source, R.id.mMine_touxiang_Img, "field 'mMineTouxiangImg'", RoundedImageView.class);
    target.mWorkNameTv = Utils.findRequiredViewAsType(source, R.id.mWork_name_tv, "field 'mWorkNameTv'", TextView.class);
    target.mWorkIsComment = Utils.findRequiredViewAsType(source, R.id.mWork_is_comment, "field 'mWorkIsComment'", ImageView.class);
    target.mWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.mWork_time_tv, "field 'mWorkTimeTv'", TextView.class);
    target.mWorkTeacherTv = Utils.findRequiredViewAsType(source, R.id.mWork_teacher_tv, "field 'mWorkTeacherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWork_music_tv, "field 'mWorkMusicTv' and method 'onClick'");
    target.mWorkMusicTv = Utils.castView(view, R.id.mWork_music_tv, "field 'mWorkMusicTv'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWorkBookTv = Utils.findRequiredViewAsType(source, R.id.mWork_book_tv, "field 'mWorkBookTv'", TextView.class);
    target.mWorkRequireTv = Utils.findRequiredViewAsType(source, R.id.mWork_require_tv, "field 'mWorkRequireTv'", TextView.class);
    target.mWorkGradeTv = Utils.findRequiredViewAsType(source, R.id.mWork_grade_tv, "field 'mWorkGradeTv'", TextView.class);
    target.mWorkPrice = Utils.findRequiredViewAsType(source, R.id.mWork_price, "field 'mWorkPrice'", TextView.class);
    target.mWorkPriceTv = Utils.findRequiredViewAsType(source, R.id.mWork_price_tv, "field 'mWorkPriceTv'", TextView.class);
    target.mWorkRemarkTv = Utils.findRequiredViewAsType(source, R.id.mWork_remark_tv, "field 'mWorkRemarkTv'", TextView.class);
    target.mWorkWorkTv = Utils.findRequiredViewAsType(source, R.id.mWork_work_tv, "field 'mWorkWorkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWork_check_tv, "field 'mWorkCheckTv' and method 'onClick'");
    target.mWorkCheckTv = Utils.castView(view, R.id.mWork_check_tv, "field 'mWorkCheckTv'", TextView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWork_play_img, "field 'mWorkPlayImg' and method 'onClick'");
    target.mWorkPlayImg = Utils.castView(view, R.id.mWork_play_img, "field 'mWorkPlayImg'", CheckBox.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View without a cast, so any widget type with this id is accepted.
    target.mWorkVisibility = Utils.findRequiredView(source, R.id.mWork_visibility, "field 'mWorkVisibility'");
    view = Utils.findRequiredView(source, R.id.mWork_share_btn, "field 'mWork_share_btn' and method 'onClick'");
    target.mWork_share_btn = Utils.castView(view, R.id.mWork_share_btn, "field 'mWork_share_btn'", ImageView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWork_record_btn, "field 'mWorkRecordBtn' and method 'onClick'");
    target.mWorkRecordBtn = Utils.castView(view, R.id.mWork_record_btn, "field 'mWorkRecordBtn'", ImageView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWork_photo_btn, "field 'mWorkPhotoBtn' and method 'onClick'");
    target.mWorkPhotoBtn = Utils.castView(view, R.id.mWork_photo_btn, "field 'mWorkPhotoBtn'", ImageView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWork_play_btn, "field 'mWorkPlayBtn' and method 'onClick'");
    target.mWorkPlayBtn = Utils.castView(view, R.id.mWork_play_btn, "field 'mWorkPlayBtn'", ImageView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The mask is stored as a plain View but still gets a listener, so taps on it also reach
    // onClick with the mask view as argument.
    view = Utils.findRequiredView(source, R.id.shoplist_v_mask, "field 'shopListMaskView' and method 'onClick'");
    target.shopListMaskView = view;
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_Share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mWork_record_tv, "field 'mWorkRecordTv' and method 'onClick'");
    target.mWorkRecordTv = Utils.castView(view, R.id.mWork_record_tv, "field 'mWorkRecordTv'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExerciseNumTv = Utils.findRequiredViewAsType(source, R.id.exercise_num_tv, "field 'mExerciseNumTv'", TextView.class);
    // These three ids have no field on the activity; only the listener and this binding's own
    // reference to the view are kept.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClick'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onClick'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The guard must come first, because a repeated call would otherwise call setOnClickListener on
   * view fields already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding the layout's views after unbinding, and
    // any later use of them fails at once as a null reference.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightImg = null;
    target.mLiner = null;
    target.mMineTouxiangImg = null;
    target.mWorkNameTv = null;
    target.mWorkIsComment = null;
    target.mWorkTimeTv = null;
    target.mWorkTeacherTv = null;
    target.mWorkMusicTv = null;
    target.mWorkBookTv = null;
    target.mWorkRequireTv = null;
    target.mWorkGradeTv = null;
    target.mWorkPrice = null;
    target.mWorkPriceTv = null;
    target.mWorkRemarkTv = null;
    target.mWorkWorkTv = null;
    target.mWorkCheckTv = null;
    target.mWorkPlayImg = null;
    target.mWorkVisibility = null;
    target.mWork_share_btn = null;
    target.mWorkRecordBtn = null;
    target.mWorkPhotoBtn = null;
    target.mWorkPlayBtn = null;
    target.shopListMaskView = null;
    target.llShare = null;
    target.mWorkRecordTv = null;
    target.mExerciseNumTv = null;

    // Clearing each listener removes the view's reference back to this binding and its target;
    // only then is the field nulled, since the listener cannot be removed without the view.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    // Cleared last, so the guard above sees null only after every other step has finished.
    this.target = null;
  }
}
