/*
 * Shows the user's current level and a paged list of headwear items laid out two per row, and lets
 * the user mark one item as in use. Pull-to-refresh loads page 0 and load-more asks for later
 * pages through the presenter, and both reset `lists` before the response arrives in getHeadwear,
 * which pairs the items and hands them to the adapter. A tap on either half of a row records
 * `currentPosition` and `index`, asks the presenter to update that item, and getUpdateHeadwear
 * later reads those two fields to move the in-use flag. initData compares a level name passed in
 * the intent against a cached per-student, per-campus level and shows an upgrade dialog when it
 * changed.
 */
package com.landerix.study.ui.mine.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.UserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.login.bean.UpgradeBean;
import com.landerix.study.ui.mine.adapter.WorkShopAdapter;
import com.landerix.study.ui.mine.bean.WorkshopBean;
import com.landerix.study.ui.mine.presenter.WorkshopPresenter;
import com.landerix.study.ui.mine.view.WorkshopView;
import com.landerix.study.utils.CommonUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the refresh layout's refresh and load-more listener, and as the
 * adapter's child-click listener.
 */
public class WorkshopActivity extends BaseMvpActivity<WorkshopView, WorkshopPresenter> implements WorkshopView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mShop_recy)
    RecyclerView mShopRecy;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mShop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mShop_des_tv)
    TextView mShopDesTv;
    private WorkShopAdapter workShopAdapter;
    /**
     * The row being filled in the current getHeadwear loop: it is created on even items and
     * completed on odd ones.
     */
    private List<WorkshopBean.PaginationBean.ResultListBean> resultListBeans;
    /**
     * Rows built from the latest response only; onRefresh and onLoadMore replace it before each
     * request, so the adapter is never handed earlier pages again.
     */
    private List<List<WorkshopBean.PaginationBean.ResultListBean>> lists;
    /**
     * Highest page number that load-more may request, counted from page 0; set in getHeadwear.
     */
    private int totalPage;
    private int currentPage = 0;
    private boolean isRefresh = false;
    /**
     * Slot tapped within a row (0 or 1), kept until getUpdateHeadwear runs.
     */
    private int index;
    /**
     * Adapter position of the tapped row, kept until getUpdateHeadwear runs.
     */
    private int currentPosition;

    @Override

    protected void initData() {
        // Any exception during the lookup is caught, so a bad cache entry only skips the upgrade
        // check.
        try {
            String randName = getIntent().getStringExtra("randName");
            String mid = getIntent().getStringExtra("studentMainId");
            String cid = getIntent().getStringExtra("campusId");
            // The "Upgrade" cache holds, per student, a list of campuses with the level name last
            // seen on each.
            List<UpgradeBean> dataList = SharePCach.getDataList("Upgrade");//取出集合
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getStudentMainId().equals(mid)) {
                    List<UpgradeBean.SchoolBean> schoolBeans = dataList.get(i).getSchoolBeans();
                    for (int j = 0; j < schoolBeans.size(); j++) {
                        if (schoolBeans.get(j).getCampusId().equals(cid)) {
                            // An empty level name in the intent ends the whole method, so no other
                            // campus is checked.
                            if (TextUtils.isEmpty(randName)) {
                                return;
                            }
                            // On a changed level the dialog is shown and the new name is written
                            // back, so the same change does not show the dialog again.
                            if (!randName.equals(schoolBeans.get(j).getLevelName())) {
                                CommonUtils.upgradeDialog(this);
                                schoolBeans.get(j).setLevelName(randName);
                                SharePCach.setDataList("Upgrade", dataList);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Offline, the error view with a retry button is shown; online, autoRefresh ends up in
        // onRefresh, which requests page 0.
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }
        UserInfo userInfo = UserInstance.instance.getUserInfo();
        // `levelName` holds the next level's name and `nextLevelScore` holds the current level's
        // name; an empty next level means the top level is reached.
        String levelName = userInfo.getStudentInfo().getNextLevelName();
        String nextLevelScore = userInfo.getStudentInfo().getLevelName();
        mShopNameTv.setText(nextLevelScore);
        if (TextUtils.isEmpty(levelName)) {
            mShopDesTv.setText("，恭喜您升到了最高级别" + nextLevelScore + "了");
        } else
            mShopDesTv.setText("，还差" + userInfo.getStudentInfo().getNextLevelScore() + "蛙币可以升级到" + levelName);

    }

    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mShopRecy.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; each of its items is a row list of one or two entries.
        workShopAdapter = new WorkShopAdapter(R.layout.item_work_shop, null);
        mShopRecy.setAdapter(workShopAdapter);
        workShopAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_work_shop);
    }

    @Override
    protected WorkshopPresenter createPresenter() {
        return new WorkshopPresenter();
    }

    @OnClick(R.id.mGobackImg)
    public void onFishClick(View view) {
        finish();
    }

    @OnClick(R.id.mHeader_right_img)
    public void onMineClick(View view) {
        startActivity(PersonageActivity.class);
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在使用...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getHeadwear(WorkshopBean workshopBean) {
        // Both are finished because this result may answer either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Integer division by the page size of 10: for example, 25 rows give 2, so pages 0, 1 and
        // 2 can be loaded.
        totalPage = workshopBean.getPagination().getTotalRows() / 10;
        // A zero total swaps the list for the empty view and skips building rows.
        if (workshopBean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        }
        List<WorkshopBean.PaginationBean.ResultListBean> resultList = workshopBean.getPagination().getResultList();
        if (resultList == null)
            return;
        // Pairs items into rows: even indexes start a new row and odd ones complete it, so 5 items
        // give [a,b], [c,d], [e].
        for (int i = 0; i < resultList.size(); i++) {
            if (i % 2 == 0) {
                resultListBeans = new ArrayList<>();
                resultListBeans.add(resultList.get(i));
                lists.add(resultListBeans);
            } else {
                resultListBeans.add(resultList.get(i));
            }
        }
        // A refresh replaces the adapter's data; a load-more appends the new rows after those
        // already shown.
        if (isRefresh) {
            workShopAdapter.setNewData(lists);
        } else {
            workShopAdapter.addData(lists);
        }
    }

    @Override
    public void getUpdateHeadwear(ResponseBase responseBase) {
        //更新头饰返回结果
        if (responseBase.getState() == 0) {
            List<List<WorkshopBean.PaginationBean.ResultListBean>> data = (List<List<WorkshopBean.PaginationBean.ResultListBean>>) workShopAdapter.getData();
            List<WorkshopBean.PaginationBean.ResultListBean> resultListBeans = data.get(currentPosition);
            // Clears the in-use flag on every loaded item so that, after the next step, only the
            // tapped item is flagged.
            for (int i = 0; i < data.size(); i++) {
                List<WorkshopBean.PaginationBean.ResultListBean> resultListBeans1 = data.get(i);
                for (int j = 0; j < resultListBeans1.size(); j++) {
                    if (resultListBeans1.get(j).isIsUse()) {
                        resultListBeans1.get(j).setIsUse(false);
                    }
                }
            }
            // Uses the row and slot saved by onItemChildClick when the request was made.
            resultListBeans.get(index).setIsUse(true);
            workShopAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page numbers advance before the check; once past `totalPage` no request is made and the
        // footer closes after 500 ms.
        lists = new ArrayList<>();
        isRefresh = false;
        currentPage += 1;
        if (currentPage <= totalPage) {
            mPresenter.loadMoreHeadwear(currentPage);
        } else
            mRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lists = new ArrayList<>();
        isRefresh = true;
        // A refresh always restarts from page 0 through the presenter's first-page call rather
        // than the load-more call.
        currentPage = 0;
        mPresenter.headwear(currentPage);
    }

    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        // Retry checks the network again; if still offline it calls showErrorView once more, which
        // sets the same listener again.
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.hasNetwork(WorkshopActivity.this)) {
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
        // Clears the adapter so no old rows remain behind the empty view.
        workShopAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry button while still keeping its space in the layout.
        emptyRetry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each adapter item is a row list, and the tapped child view decides which of its entries
        // is meant.
        List<WorkshopBean.PaginationBean.ResultListBean> resultListBeans1 = (List<WorkshopBean.PaginationBean.ResultListBean>) adapter.getData().get(position);
        currentPosition = position;
        switch (view.getId()) {
            // The first half of the row maps to slot 0 and the second half to slot 1; other child
            // ids do nothing.
            case R.id.mShop_one_liner:
                index = 0;
                mPresenter.updateHeadwear(resultListBeans1.get(index).getStudentHeadwearId(), resultListBeans1.get(index).getId());
                break;
            case R.id.mShop_two_liner:
                index = 1;
                mPresenter.updateHeadwear(resultListBeans1.get(index).getStudentHeadwearId(), resultListBeans1.get(index).getId());
                break;
        }
    }
}
