/*
 * Connects a SongFragment to its layout: it finds each required view in the source view, stores it
 * in the matching fragment field, and routes clicks on three views to onClickSearchType,
 * onClickYeMa and onSearchClick. unbind undoes all of this by nulling the fields and removing the
 * click listeners, after which the fragment's null checks on recyclerView stop late network
 * results. The binding can be cleared only once.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.student.lib.R;

import smoothendlesslibrary.EndLessRecyclerView;

public class SongFragment_ViewBinding<T extends SongFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View searchTypeClickView;

  private View yeMaClickView;

  private View searchBtnClickView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here; each description
   * string names the field or method for that failure message.
   */
  @UiThread
  public SongFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EndLessRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.fragmentSearchBar = Utils.findRequiredViewAsType(source, R.id.fragmentSearchBar, "field 'fragmentSearchBar'", LinearLayout.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.llSearchType, "field 'llSearchType'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSearchType, "field 'ivSearchType' and method 'onClickSearchType'");
    target.ivSearchType = Utils.castView(view, R.id.ivSearchType, "field 'ivSearchType'", TextView.class);
    searchTypeClickView = view;
    // DebouncingOnClickListener guards against rapid repeat clicks before forwarding to the
    // fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchTypeYeMa, "field 'ivSearchTypeYeMa' and method 'onClickYeMa'");
    target.ivSearchTypeYeMa = Utils.castView(view, R.id.ivSearchTypeYeMa, "field 'ivSearchTypeYeMa'", TextView.class);
    yeMaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYeMa();
      }
    });
    target.viewSplitLine = Utils.findRequiredView(source, R.id.viewSplitLine, "field 'viewSplitLine'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // mSearchBtn has no matching field, so only its view is kept, to be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.mSearchBtn, "method 'onSearchClick'");
    searchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.fragmentSearchBar = null;
    target.llSearchType = null;
    target.ivSearchType = null;
    target.ivSearchTypeYeMa = null;
    target.viewSplitLine = null;
    target.etSearch = null;

    // The listeners are removed so the views no longer call back into the fragment after
    // unbinding.
    searchTypeClickView.setOnClickListener(null);
    searchTypeClickView = null;
    yeMaClickView.setOnClickListener(null);
    yeMaClickView = null;
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;

    this.target = null;
  }
}
