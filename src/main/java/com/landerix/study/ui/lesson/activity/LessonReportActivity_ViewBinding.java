/*
 * Attaches the views of LessonReportActivity's layout to the activity's fields and sends clicks on
 * the back button to the activity's onClick. The constructor looks up each view by id under the
 * source view and writes it into the target. A missing id or a view of the wrong type makes
 * Butterknife's Utils throw. unbind reverses this by nulling every field and removing the one
 * click listener. Create one instance per target and call unbind at most once.
 */
package com.landerix.study.ui.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;
import com.xl.ratingbar.MyRatingBar;

public class LessonReportActivity_ViewBinding<T extends LessonReportActivity> implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the mGobackImg view so unbind can remove the listener set on it. The field has no other
   * use.
   */
  private View view2131296795;

  @UiThread
  public LessonReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The description string names both
    // and appears in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131296795 = view;
    // The debouncing listener makes rapid repeated taps reach onClick once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener, so findRequiredViewAsType finds and casts each in one
    // call. The six rating bars map one to one by their number suffix.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mReportTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.mReport_teacher_avatar, "field 'mReportTeacherAvatar'", ImageView.class);
    target.mDetailTeacherTv = Utils.findRequiredViewAsType(source, R.id.mDetail_teacher_tv, "field 'mDetailTeacherTv'", TextView.class);
    target.mReportJigouTv = Utils.findRequiredViewAsType(source, R.id.mReport_jigou_tv, "field 'mReportJigouTv'", TextView.class);
    target.mReportDurationTv = Utils.findRequiredViewAsType(source, R.id.mReport_duration_tv, "field 'mReportDurationTv'", TextView.class);
    target.mReportStartTimeTv = Utils.findRequiredViewAsType(source, R.id.mReport_start_time_tv, "field 'mReportStartTimeTv'", TextView.class);
    target.mReportComment = Utils.findRequiredViewAsType(source, R.id.mReport_comment, "field 'mReportComment'", TextView.class);
    target.mReportRating1 = Utils.findRequiredViewAsType(source, R.id.mReport_rating1, "field 'mReportRating1'", MyRatingBar.class);
    target.mReportRating2 = Utils.findRequiredViewAsType(source, R.id.mReport_rating2, "field 'mReportRating2'", MyRatingBar.class);
    target.mReportRating3 = Utils.findRequiredViewAsType(source, R.id.mReport_rating3, "field 'mReportRating3'", MyRatingBar.class);
    target.mReportRating4 = Utils.findRequiredViewAsType(source, R.id.mReport_rating4, "field 'mReportRating4'", MyRatingBar.class);
    target.mReportRating5 = Utils.findRequiredViewAsType(source, R.id.mReport_rating5, "field 'mReportRating5'", MyRatingBar.class);
    target.mReportRating6 = Utils.findRequiredViewAsType(source, R.id.mReport_rating6, "field 'mReportRating6'", MyRatingBar.class);
    target.mReportDoodleRecy = Utils.findRequiredViewAsType(source, R.id.mReport_doodle_recy, "field 'mReportDoodleRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so that the check and the clearing act on the same reference.
    T target = this.target;
    // this.target is nulled at the end of unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mReportTeacherAvatar = null;
    target.mDetailTeacherTv = null;
    target.mReportJigouTv = null;
    target.mReportDurationTv = null;
    target.mReportStartTimeTv = null;
    target.mReportComment = null;
    target.mReportRating1 = null;
    target.mReportRating2 = null;
    target.mReportRating3 = null;
    target.mReportRating4 = null;
    target.mReportRating5 = null;
    target.mReportRating6 = null;
    target.mReportDoodleRecy = null;

    // The anonymous listener captures the target, so removing it stops the back-button view from
    // keeping the activity reachable.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;

    // This is cleared last so that the guard above rejects repeat calls.
    this.target = null;
  }
}
