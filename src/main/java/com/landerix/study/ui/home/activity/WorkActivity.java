/*
 * Lists the student's homework with pull-to-refresh and paged load-more, backed by a WorkPresenter
 * that reports back through getWorkList. onRefresh and onLoadMore set isRefresh and currentPage
 * before calling the presenter. getWorkList then reads isRefresh to decide whether to replace or
 * append the adapter rows, so these fields carry state from each request to its answer. A zero
 * total count swaps the list for an empty view, and a later non-empty answer swaps it back.
 */
package com.landerix.study.ui.home.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.home.adapter.WorkAdapter;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.presenter.WorkPresenter;
import com.landerix.study.ui.home.view.WorkView;
import com.landerix.study.ui.lesson.activity.LessonTeacherActivity;

import java.util.List;

/**
 * Description : 我的作业
 */
public class WorkActivity extends BaseMvpActivity<WorkView, WorkPresenter> implements WorkView,
    OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.mGobackImg)
  ImageButton mGobackImg;
  @BindView(R.id.mSeries_no_sale)
  TextView mSeriesNoSale;
  @BindView(R.id.mLiner)
  View mLiner;
  @BindView(R.id.mWork_recy)
  RecyclerView mWorkRecy;
  @BindView(R.id.mRefreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.mEmpty_view)
  View mEmptyView;
  @BindView(R.id.empty_hint)
  TextView emptyHint;
  @BindView(R.id.empty_retry)
  TextView emptyRetry;
  @BindView(R.id.mHeader_right_tv)
  TextView mHeaderRightTv;

  /**
   * currentPage is the last page requested; refresh resets it to 0 and load-more advances it,
   * while totalPage is recomputed from the count in each response.
   */
  private int currentPage = 0;                                         //请求第几页(从0开始)
  private int totalPage;                                            //总页数
  /**
   * Starts false, so a response that arrives before any refresh is appended rather than replacing
   * the list.
   */
  private boolean isRefresh = false;                                //是否是刷新
  private WorkAdapter workAdapter;

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void initView() {
    setStatus();
    mLiner.setBackgroundColor(Color.parseColor("#58A61D"));
    mSeriesNoSale.setTextColor(Color.parseColor("#ffffff"));
    mHeaderRightTv.setTextColor(Color.parseColor("#ffffff"));
    mHeaderRightTv.setText("添加老师");
    mHeaderRightTv.setVisibility(View.VISIBLE);
    mSeriesNoSale.setText("我的作业");
    // The activity is its own refresh and load-more listener, so both the layout's gestures and
    // autoRefresh end up in onRefresh and onLoadMore below.
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);

    if (!NetUtils.hasNetwork(this)) {
      mPresenter.getHomeWork(currentPage);
    }
    intiAdapter();

    mHeaderRightTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(LessonTeacherActivity.class);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // With a network, each resume starts the refresh animation, which calls onRefresh and reloads
    // page 0.
    if (NetUtils.hasNetwork(this)) {
      mRefreshLayout.autoRefresh();
    }

  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_work);
  }

  @Override
  protected WorkPresenter createPresenter() {
    return new WorkPresenter();
  }

  @Override
  protected void initData() {

  }

  @Override
  public void showProgress() {
  }

  /**
   * Stops both indicators, since nothing here records which of the two requests is pending.
   */
  @Override
  public void hideProgress() {
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public void getWorkList(WorkBean workBean) {
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    if (workBean == null) {
      return;
    }
    // The last allowed page index is the count divided by 10 with integer division; for example, a
    // count of 25 gives 2, so load-more may request pages 1 and 2.
    totalPage = workBean.getHomeWorkTimeListCount() / 10;
    if (workBean.getHomeWorkTimeListCount() == 0) {
      showEmptyView();
      return;
    }
    // Undoes showEmptyView after an earlier empty answer; if the list is already visible, nothing
    // changes here.
    if (mRefreshLayout.getVisibility() == View.GONE) {
      mRefreshLayout.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
    }

    List<WorkBean.HomeWorkListBean> rows = workBean.getHomeWorkList();
    if (rows == null) {
      return;
    }
    // isRefresh was set by whichever of onRefresh or onLoadMore issued the request, so a refresh
    // replaces the rows and a load-more appends them.
    if (isRefresh) {
      workAdapter.setNewData(rows);
    } else {
      workAdapter.addData(rows);
    }
  }

  @OnClick({R.id.mGobackImg})
  public void onClick(View view) {
    finish();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    isRefresh = false;
    // The page is advanced before the check. With totalPage 2, requests for pages 1 and 2 reach
    // the presenter, while page 3 only ends the spinner after 500 ms, and currentPage keeps
    // growing on every further attempt.
    currentPage++;
    if (currentPage <= totalPage) {
      mPresenter.getLoadMoreHomeWork(currentPage);
    } else {
      mRefreshLayout.finishLoadMore(500);
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    isRefresh = true;
    currentPage = 0;
    mPresenter.getHomeWork(currentPage);
  }

  /**
   * empty view
   */
  private void showEmptyView() {
    // Clears the adapter's rows so that stale items cannot reappear when the list is shown again.
    workAdapter.setNewData(null);
    mRefreshLayout.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.VISIBLE);
    emptyHint.setText(R.string.no_data);
    emptyRetry.setVisibility(View.INVISIBLE);
  }

  private void intiAdapter() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
        false);
    mWorkRecy.setLayoutManager(layoutManager);

    workAdapter = new WorkAdapter(R.layout.item_work, null);
    mWorkRecy.setAdapter(workAdapter);
    workAdapter.setOnItemClickListener(this);
    // A tap on a child view of an item opens the same detail screen, with the same id, read flag
    // and homework type extras as onItemClick below.
    workAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        List<WorkBean.HomeWorkListBean> rows = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putInt("id", rows.get(position).getId());
        bundle.putBoolean("read", true);
        bundle.putInt("homeworkType", rows.get(position).getHomeWorkType());
        startActivity(WorkDetailsActivity.class, bundle);
      }
    });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    List<WorkBean.HomeWorkListBean> rows = adapter.getData();
    Bundle bundle = new Bundle();
    bundle.putInt("id", rows.get(position).getId());
    bundle.putBoolean("read", true);
    bundle.putInt("homeworkType", rows.get(position).getHomeWorkType());
    startActivity(WorkDetailsActivity.class, bundle);
  }
}
