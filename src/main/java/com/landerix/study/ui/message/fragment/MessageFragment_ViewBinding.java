/*
 * Connects MessageFragment's RecyclerView field to the mMessage_recy view at construction and
 * disconnects it in unbind. Because unbind clears target before nulling the field, a second call
 * throws IllegalStateException rather than running twice.
 */
package com.landerix.study.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.study.R;

/**
 * Binds MessageFragment's list; hand-written in the style of the generated bindings.
 */
public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks the id or the view is not a
    // RecyclerView.
    target.mMessageRecy = Utils.findRequiredViewAsType(source, R.id.mMessage_recy, "field 'mMessageRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRecy = null;
  }
}
