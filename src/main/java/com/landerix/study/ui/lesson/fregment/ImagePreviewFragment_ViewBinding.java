/*
 * Finds the preview's image and close views in the inflated layout, stores them in the fragment's
 * fields, and sends clicks on both to onViewClicked. unbind clears those fields and listeners and
 * throws if it is called a second time.
 */
package com.landerix.study.ui.lesson.fregment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class ImagePreviewFragment_ViewBinding<T extends ImagePreviewFragment> implements Unbinder {
  protected T target;

  private View view2131297350;

  private View view2131296356;

  @UiThread
  public ImagePreviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.score_image, "field 'm_ivScoreImage' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and otherwise throws naming
    // m_ivScoreImage, so a change of widget type in the layout fails at bind time.
    target.m_ivScoreImage = Utils.castView(view, R.id.score_image, "field 'm_ivScoreImage'", ImageView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "field 'm_tvCloseView' and method 'onViewClicked'");
    target.m_tvCloseView = Utils.castView(view, R.id.close_view, "field 'm_tvCloseView'", TextView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields, not just the listeners, means code that reads them after
    // unbind gets null instead of a detached view.
    target.m_ivScoreImage = null;
    target.m_tvCloseView = null;

    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
