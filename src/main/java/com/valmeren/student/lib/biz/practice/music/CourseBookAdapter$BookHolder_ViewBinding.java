/*
 * Finds the four views of a CourseBookAdapter.BookHolder inside its item view and stores them in
 * the holder's fields, then clears them on unbind. The constructor runs when the holder calls
 * ButterKnife.bind. unbind works only once, because it clears target and a second call finds it
 * null and throws.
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

public class CourseBookAdapter$BookHolder_ViewBinding<T extends CourseBookAdapter.BookHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseBookAdapter$BookHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated student layout or names a view of
    // another type, so lib_book_item must contain all four ids.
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

    // The fields are set to null before target, so the holder keeps no views after unbinding.
    target.ivCover = null;
    target.tvName = null;
    target.studnetSongNumTv = null;
    target.mfreeImg = null;

    this.target = null;
  }
}
