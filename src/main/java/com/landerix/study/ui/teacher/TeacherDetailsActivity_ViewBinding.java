/*
 * Binds the six views of TeacherDetailsActivity by id into its fields and clears them again in
 * unbind. Each lookup uses findRequiredViewAsType, which fails when the id is missing from the
 * layout or the view has a different type.
 */
package com.landerix.study.ui.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;

public class TeacherDetailsActivity_ViewBinding<T extends TeacherDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWorkImg = Utils.findRequiredViewAsType(source, R.id.mWork_img, "field 'mWorkImg'", RoundedImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'mTeacherNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTeacherCodeTv = Utils.findRequiredViewAsType(source, R.id.teacher_code_tv, "field 'mTeacherCodeTv'", TextView.class);
    target.mCopyTv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'mCopyTv'", TextView.class);
  }

  /**
   * CallSuper marks that subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWorkImg = null;
    target.mTeacherNameTv = null;
    target.mAddressTv = null;
    target.mTimeTv = null;
    target.mTeacherCodeTv = null;
    target.mCopyTv = null;

    this.target = null;
  }
}
