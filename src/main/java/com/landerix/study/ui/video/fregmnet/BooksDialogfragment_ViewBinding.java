/*
 * Connects a BooksDialogfragment to its inflated layout. The constructor looks up each required
 * view and assigns eleven of them to fields on the target. It also attaches a debounced click
 * listener to eight views, and each listener forwards the tapped view to target.onViewClicked.
 * unbind reverses all of this: it clears the target's fields, detaches the listeners, and forgets
 * the target. The constructor must run before unbind, and unbind may run only once.
 */
package com.landerix.study.ui.video.fregmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.study.R;

public class BooksDialogfragment_ViewBinding<T extends BooksDialogfragment> implements Unbinder {
  /**
   * Stays non-null until unbind; a null value tells unbind the bindings were already cleared.
   */
  protected T target;

  /**
   * These eight fields keep every view that received a click listener so unbind can detach it;
   * five of those views are never stored on the target.
   */
  private View view2131297270;

  private View view2131296355;

  private View view2131297289;

  private View view2131297409;

  private View view2131296295;

  private View view2131297298;

  private View view2131296354;

  private View view2131297288;

  /**
   * Must run on the UI thread. A missing view, or one of the wrong type, throws an exception whose
   * message uses the quoted description.
   */
  @UiThread
  public BooksDialogfragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view before it is cast or stored.
    View view;
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.booklist = Utils.findRequiredViewAsType(source, R.id.booklist, "field 'booklist'", RecyclerView.class);
    target.piecelist = Utils.findRequiredViewAsType(source, R.id.piecelist, "field 'piecelist'", RecyclerView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    // Looked up untyped first because the same view is needed both as the typed field and as the
    // stored View for its listener.
    view = Utils.findRequiredView(source, R.id.musicbooks, "field 'musicbooks' and method 'onViewClicked'");
    target.musicbooks = Utils.castView(view, R.id.musicbooks, "field 'musicbooks'", ImageView.class);
    view2131297270 = view;
    // The debouncing listener ignores a rapid repeat tap. onViewClicked receives the view, so the
    // target must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close2, "field 'close2' and method 'onViewClicked'");
    target.close2 = Utils.castView(view, R.id.close2, "field 'close2'", TextView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other1, "field 'other1' and method 'onViewClicked'");
    target.other1 = Utils.castView(view, R.id.other1, "field 'other1'", TextView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.refreshBook = Utils.findRequiredViewAsType(source, R.id.refreshBook, "field 'refreshBook'", SmartRefreshLayout.class);
    target.courseRecy = Utils.findRequiredViewAsType(source, R.id.courseRecy, "field 'courseRecy'", RecyclerView.class);
    // Used only for clicks, so this view is kept here but never assigned to the target.
    view = Utils.findRequiredView(source, R.id.system, "method 'onViewClicked'");
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.album, "method 'onViewClicked'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photograph, "method 'onViewClicked'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after clearing, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means code touching them after unbind sees null instead of views from a
    // discarded layout.
    target.one = null;
    target.booklist = null;
    target.piecelist = null;
    target.two = null;
    target.musicbooks = null;
    target.three = null;
    target.close2 = null;
    target.other1 = null;
    target.refresh = null;
    target.refreshBook = null;
    target.courseRecy = null;

    // Each anonymous listener captures the target, so detaching them stops the views from keeping
    // the fragment reachable.
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;

    // Marks the bindings as cleared, which is what the null check at the top of unbind tests.
    this.target = null;
  }
}
