/*
 * Finds the three views of a CourseBookAdapter.TeacherBookHolder in its item view, stores them in
 * its fields and clears them on unbind. unbind may run only once: it sets target to null, and a
 * second call throws.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeren.student.lib.R;

public class CourseBookAdapter$TeacherBookHolder_ViewBinding<T extends CourseBookAdapter.TeacherBookHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseBookAdapter$TeacherBookHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names a view of another type, so both teacher
    // layouts must contain all three ids.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.songNumTv = Utils.findRequiredViewAsType(source, R.id.songNum_tv, "field 'songNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvName = null;
    target.songNumTv = null;

    this.target = null;
  }
}
