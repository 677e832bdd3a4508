/*
 * Shows a paged list of issue types from which the user picks one, and hands the pick back to the
 * calling screen. At startup it checks the network. With no network, an error panel with a retry
 * button replaces the list. Otherwise an automatic refresh runs onRefresh, which asks the
 * presenter for page 0. The presenter answers through getComplainType, which replaces or appends
 * adapter data depending on isRefresh, set by whichever of onRefresh or onLoadMore ran last.
 * Tapping a row sets RESULT_OK with the row's type under "name" and its id under "id", then
 * finishes.
 */
package com.landerix.study.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.adapter.IssueTypeAdapter;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.ui.mine.presenter.IssueTypePresenter;
import com.landerix.study.ui.mine.view.IssueTypeView;

import java.util.List;

public class IssueTypeActivity extends BaseMvpActivity<IssueTypeView,IssueTypePresenter> implements IssueTypeView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mIssue_recy)
    RecyclerView mIssueRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;

    /**
     * Set true by onRefresh and false by onLoadMore; getComplainType reads it to choose between
     * replacing the list and appending to it.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page index sent to the presenter: reset to 0 on refresh and increased by one
     * before each load-more check.
     */
    private int currentPage = 0;
    private IssueTypeAdapter typeAdapter;
    /**
     * Highest page index onLoadMore may still request, recomputed from every response.
     */
    private int totalPage;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_issue);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("问题类型");

        intiAdapter();


        mGobackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Keeps load-more from firing when the list is shorter than the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Going through autoRefresh sends the first request down the same onRefresh path as a
        // pull-to-refresh gesture.
        if (!NetUtils.hasNetwork(IssueTypeActivity.this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    private void intiAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mIssueRecy.setLayoutManager(layoutManager);
        // The adapter starts with no data; getComplainType fills it.
        typeAdapter = new IssueTypeAdapter(R.layout.item_issue,null);
        mIssueRecy.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IssueTypeBean.PaginationBean.ResultListBean> data = adapter.getData();
                // The id is concatenated with "" so the caller receives it as a String extra;
                // position indexes straight into the adapter's data list.
                setResult(RESULT_OK,new Intent().putExtra("name",data.get(position).getType())
                    .putExtra("id",data.get(position).getId()+""));
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IssueTypePresenter createPresenter() {
        return new IssueTypePresenter();
    }

    @Override
    public void getComplainType(IssueTypeBean issueTypeBean) {
        // Both spinners are closed before any check, so whichever gesture started the request
        // stops animating, even when the response is empty.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        //总页数为总条数除以10（10为每次请求的条数）
        totalPage =issueTypeBean.getPagination().getTotalRows()/10;
        // With zero rows the list is cleared and the no-data panel shown, returning before the
        // result list is read.
        if (issueTypeBean.getPagination().getTotalRows() == 0){
            showEmptyView();
            return;
        }
        List<IssueTypeBean.PaginationBean.ResultListBean> resultList = issueTypeBean.getPagination().getResultList();
        // A null result list leaves whatever the adapter already shows.
        if (resultList == null )return;
        if (isRefresh) {
            typeAdapter.setNewData(resultList);
        }else {
            typeAdapter.addData(resultList);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page number is raised before the check, so further load-more gestures past the last
        // page keep raising it until a refresh resets it.
        currentPage++;
        if (currentPage<=totalPage) {
            mPresenter.loadMoreComplainType(currentPage, 1);
        }else {
            // With no page left to fetch, only the footer is closed, after a 500 ms delay.
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh =true;
        // Refresh restarts from page 0 and uses complainType rather than loadMoreComplainType.
        currentPage = 0;
        mPresenter.complainType(currentPage, 1);
    }

    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        // The list is hidden and the shared empty panel shown with the network message and a
        // visible retry button.
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks the network again; on success it restores the list and refreshes,
                // otherwise it redraws this panel and re-attaches the same listener.
                if (NetUtils.hasNetwork(IssueTypeActivity.this)) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                } else {
                    showErrorView();
                }
            }
        });
    }

    private void showEmptyView() {
        // Clears the adapter first so stale rows are gone, then reuses the empty panel with the
        // no-data text; INVISIBLE hides retry but keeps its layout space.
        typeAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        emptyRetry.setVisibility(View.INVISIBLE);
    }
}
