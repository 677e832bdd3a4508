/*
 * Wires LessonDetailActivity's ButterKnife fields to views under the given root and forwards
 * clicks on mGobackImg to its onClick. Every lookup is required and fails with a message naming
 * the field when its id is absent, so the layout must already be set on the source. unbind
 * reverses the work by nulling all eleven fields and detaching the one listener, and it may run
 * only once.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class LessonDetailActivity_ViewBinding<T extends LessonDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can still remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131296795;

  @UiThread
  public LessonDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mGobackImg is both a field and a click source, so it is found once as a plain View and then
    // cast, rather than looked up by type like the others.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    // castView fails with a message naming the field if the view is not an ImageButton.
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, then calls target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightTv = Utils.findRequiredViewAsType(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    target.mDetailTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.mDetail_teacher_avatar, "field 'mDetailTeacherAvatar'", ImageView.class);
    target.mDetailTeacherTv = Utils.findRequiredViewAsType(source, R.id.mDetail_teacher_tv, "field 'mDetailTeacherTv'", TextView.class);
    target.mDetailJigouTv = Utils.findRequiredViewAsType(source, R.id.mDetail_jigou_tv, "field 'mDetailJigouTv'", TextView.class);
    target.mDetailStartTime = Utils.findRequiredViewAsType(source, R.id.mDetail_start_time, "field 'mDetailStartTime'", TextView.class);
    target.mDetailDuration = Utils.findRequiredViewAsType(source, R.id.mDetail_duration, "field 'mDetailDuration'", TextView.class);
    target.mDetailPrice = Utils.findRequiredViewAsType(source, R.id.mDetail_price, "field 'mDetailPrice'", TextView.class);
    target.mDetailLessonStatus = Utils.findRequiredViewAsType(source, R.id.mDetail_lesson_status, "field 'mDetailLessonStatus'", TextView.class);
    target.mDetailBuyTime = Utils.findRequiredViewAsType(source, R.id.mDetail_buy_time, "field 'mDetailBuyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mDetailTeacherAvatar = null;
    target.mDetailTeacherTv = null;
    target.mDetailJigouTv = null;
    target.mDetailStartTime = null;
    target.mDetailDuration = null;
    target.mDetailPrice = null;
    target.mDetailLessonStatus = null;
    target.mDetailBuyTime = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    this.target = null;
  }
}
