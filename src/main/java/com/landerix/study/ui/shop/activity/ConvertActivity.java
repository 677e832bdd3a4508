/*
 * Shows a paged list of headwear records with pull-to-refresh and load-more, filled by
 * ConvertPresenter through the getHeadwearRecord callback. A refresh resets currentPage to 0 and
 * marks the next result as a replacement. A load-more advances the page while it stays within
 * totalPage, which each response recomputes, and appends the rows. When there is no network, or
 * when the server reports zero rows, the list is swapped for a shared empty view. Tapping an item
 * child opens ShopDetailsActivity with that record's headwear id.
 */
package com.landerix.study.ui.shop.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.landerix.study.ui.shop.adapter.ConvertAdapter;
import com.landerix.study.ui.shop.bean.ConvertBean;
import com.landerix.study.ui.shop.presenter.ConvertPresenter;
import com.landerix.study.ui.shop.view.ConvertView;

import java.util.List;

public class ConvertActivity extends BaseMvpActivity<ConvertView, ConvertPresenter> implements ConvertView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mConvert_recy)
    RecyclerView mConvertRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    private ConvertAdapter convertAdapter;
    /**
     * Decides in getHeadwearRecord whether the incoming rows replace the adapter's data (refresh)
     * or are appended to it (load-more).
     */
    private boolean isRefresh = false;
    /**
     * Last page index that load-more may request, computed by integer division of the total row
     * count by 10; for example, 25 rows gives 2.
     */
    private int totalPage;
    /**
     * Zero-based index of the page last requested; onRefresh resets it and onLoadMore increments
     * it before the bounds check.
     */
    private int currentPage = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("兑换记录");
        intiAdapter();
        // Listeners must be registered before autoRefresh, because autoRefresh triggers onRefresh
        // to load the first page.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // When offline at start no request is made, and the retry button in the error view starts
        // the first refresh once a network is available.
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
//发起刷新加载数据
            mRefreshLayout.autoRefresh();


        }

    }

    private void intiAdapter() {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mConvertRecy.setLayoutManager(layout);
        convertAdapter = new ConvertAdapter(R.layout.item_convert, null);
        mConvertRecy.setAdapter(convertAdapter);
        convertAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_convert);
    }

    @Override
    protected ConvertPresenter createPresenter() {
        return new ConvertPresenter();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.mGobackImg})
    public void onClick(View view) {
        if (view.getId() == R.id.mGobackImg) {
            finish();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getHeadwearRecord(ConvertBean convertBean) {
        // Both animations are ended because the same callback answers refresh and load-more
        // requests.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        totalPage = convertBean.getPagination().getTotalRows() / 10;
        // A zero total hides the list entirely and returns before resultList is read.
        if (convertBean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        }

        List<ConvertBean.PaginationBean.ResultListBean> resultList = convertBean.getPagination().getResultList();
        if (resultList == null) {
            return;
        }
        if (isRefresh) {
            convertAdapter.setNewData(resultList);
        } else {
            convertAdapter.addData(resultList);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the check, so with totalPage 2 two pulls request pages 1 and
        // 2, and a third only ends the load-more animation after a 500 ms delay; currentPage keeps
        // rising on later pulls until a refresh resets it.
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.loadMoreHeadwearRecord(currentPage);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.headwearRecord(currentPage);
    }

    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked again on each tap, and if it is still offline
                // showErrorView runs again and installs the same listener.
                if (NetUtils.hasNetwork(ConvertActivity.this)) {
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
        // Clearing the adapter keeps old rows from reappearing if the list is shown again;
        // INVISIBLE hides the retry button but keeps its space in the layout.
        convertAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        emptyRetry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which holds every appended page; the id
        // is passed as a string under the key "id".
        List<ConvertBean.PaginationBean.ResultListBean> resultListBeans = adapter.getData();
        Bundle bundle = new Bundle();
        ConvertBean.PaginationBean.ResultListBean bean = resultListBeans.get(position);
        bundle.putString("id", bean.getHeadwearId() + "");
        startActivity(ShopDetailsActivity.class, bundle);
    }

}
