/*
 * Finds the four views of a CourseTextBookAdapter.BookHolder in its item view, stores them in its
 * fields and clears them on unbind. The constructor runs from ButterKnife.bind in the holder.
 * unbind may run only once, because it sets target to null and a second call then throws.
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

public class CourseTextBookAdapter$BookHolder_ViewBinding<T extends CourseTextBookAdapter.BookHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseTextBookAdapter$BookHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from lib_book_item or names a view of another type,
    // so all four ids must be present in that layout.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.studnetSongNumTv = Utils.findRequiredViewAsType(source, R.id.studnet_songNum_tv, "field 'studnetSongNumTv'", TextView.class);
    target.mfreeImg = Utils.findRequiredViewAsType(source, R.id.mfreeImg, "field 'mfreeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared before target, so the holder is left holding no views.
    target.ivCover = null;
    target.tvName = null;
    target.studnetSongNumTv = null;
    target.mfreeImg = null;

    this.target = null;
  }
}
