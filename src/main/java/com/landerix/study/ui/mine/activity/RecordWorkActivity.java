/*
 * Shows the user's recordings in a pull-to-refresh list with two tabs. Tab 1 lists recorded pieces
 * through CollectAdapter and supports selecting several rows for a batch delete; tab 2 lists
 * work-library entries through WorkAdapter. Refresh and load-more choose the presenter request by
 * requestType, and the presenter replies through getCollectSongs, onLoadWorksSuccess, onLoadError
 * or getWorkDetails. The paging state is shared: onRefresh resets currentPage to 0 and sets
 * isRefresh so the result replaces the list, while onLoadMore advances currentPage so the result
 * is appended. Edit mode is marked by mCollectCancel being visible, and while it is, row taps
 * toggle each row's type flag instead of opening the share screen.
 */
package com.landerix.study.ui.mine.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.landerix.study.ui.home.activity.ShareWorkActivity;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.mine.adapter.CollectAdapter;
import com.landerix.study.ui.mine.adapter.WorkAdapter;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.landerix.study.ui.mine.presenter.RecordWorkPresenter;
import com.landerix.study.ui.mine.view.RecordWorkView;
import com.landerix.study.utils.LoadingDialog;

import java.util.Iterator;
import java.util.List;

/**
 * 录音作品列表页面
 **/
public class RecordWorkActivity extends BaseMvpActivity<RecordWorkView,RecordWorkPresenter> implements RecordWorkView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mCollect_delete_img)
    ImageButton mCollectDeleteImg;
    @BindView(R.id.mCollect_cancel)
    TextView mCollectCancel;
    @BindView(R.id.mTourist_help)
    LinearLayout mTouristHelp;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.head)
    LinearLayout head;
    @BindView(R.id.mCollect_all_checkbox)
    CheckBox mCollectAllCheckbox;
    @BindView(R.id.mCollect_delete)
    TextView mCollectDelete;
    @BindView(R.id.mCollect_liner)
    LinearLayout mCollectLiner;
    @BindView(R.id.mCollect_recy)
    RecyclerView mCollectRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.accompany_bt)
    RadioButton mAccompanyBt;
    @BindView(R.id.work_bt)
    RadioButton mWorkBt;
    /**
     * Backs tab 1. The public type flag on each of its rows is the selection state read by
     * itemCheck, showDialog and deleteData.
     */
    private CollectAdapter collectAdapter;
    private WorkAdapter mWorkAdapter;
    /**
     * Set by onRefresh and onLoadMore. It decides whether a loaded page replaces or appends rows,
     * and whether onLoadError rolls currentPage back.
     */
    private boolean isRefresh = false;
    // 当前页码
    private int currentPage = 0;
    // 总页数
    private int totalPage;
    //作品类型(1:伴奏作品 2:作品库作品)
    private int requestType = 1;
    /**
     * Holds the last recording row tapped outside edit mode, which is passed on to
     * ShareWorkActivity.
     */
    private CollectBean.PaginationBean.ResultListBean resultListBean;
    private List<CollectBean.PaginationBean.ResultListBean> resultList;
    /**
     * Recomputed on every showDialog call. It is true when at least one row is flagged.
     */
    private boolean isShowDialog = false;
    /**
     * Scratch result for itemCheck, reset to true at the start of each call.
     */
    private boolean allFlage = true;

    /**
     * Shows a loading dialog with a deleting message. hideProgress cancels it through the same
     * LoadingDialog helper.
     */
    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在删除...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected void initData() {

    }

    /**
     * Wires the adapters and refresh listeners before choosing what to show. With no network the
     * error view replaces the list; otherwise autoRefresh leads to onRefresh, which loads page 0
     * for requestType 1.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        intiAdapter();
        mSeriesNoSale.setText("录音作品");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        }else{
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    protected RecordWorkPresenter createPresenter() {
        return new RecordWorkPresenter();
    }



    /**
     * Creates both adapters but attaches only collectAdapter, so tab 1 is shown first;
     * changeTextColor swaps them later. Both adapters use the same row layout.
     */
    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCollectRecy.setLayoutManager(manager);
        collectAdapter = new CollectAdapter(R.layout.item_collect, null, false);
        mWorkAdapter = new WorkAdapter(R.layout.item_collect,null);
        mCollectRecy.setAdapter(collectAdapter);
        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox's checked state is copied into the row's type flag, and then
                // itemCheck syncs the select-all box. For example, ticking the last unticked row
                // of 3 makes all 3 flags true, so the select-all box gets ticked.
                List<CollectBean.PaginationBean.ResultListBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.mCollect_checkbox:
                        if (((CheckBox) view).isChecked()) {
                            data.get(position).type = true;
                        } else {
                            data.get(position).type = false;
                        }
                        adapter.notifyDataSetChanged();
                        RecordWorkActivity.this.itemCheck(data);
                        break;
                    default:
                        break;
                }
            }
        });

        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectBean.PaginationBean.ResultListBean> data = adapter.getData();
                // mCollectCancel is visible only in edit mode, so its visibility decides between
                // toggling the selection and opening the detail page.
                if (mCollectCancel.getVisibility() == View.VISIBLE) {
                    if (data.get(position).type) {
                        data.get(position).type = false;
                    } else {
                        data.get(position).type = true;
                    }
                    adapter.notifyDataSetChanged();
                    itemCheck(data);
                } else {
                    resultListBean = data.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRecord", true);
                    // Recording rows open ShareWorkActivity directly with the row bean, WORK_TYPE
                    // 1 and isRecord set to true.
                    bundle.putSerializable("WORK_TYPE", 1);
                    bundle.putSerializable("WORK_DETAILS", resultListBean);
                    RecordWorkActivity.this.startActivity(ShareWorkActivity.class, bundle);
                }
            }
        });
        mWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Work-library rows are opened in two steps: a loading dialog is shown while the
                // presenter fetches the details, then getWorkDetails dismisses it and opens
                // ShareWorkActivity.
                List<WorkBean.HomeWorkListBean> data = adapter.getData();
                WorkBean.HomeWorkListBean homeWorkListBean = data.get(position);
                LoadingDialog.showDialogForLoading(RecordWorkActivity.this, "正在加载...", true);
                mPresenter.getHomeWrokDetais(homeWorkListBean.getId(),true, homeWorkListBean.getHomeWorkType());
            }
        });
    }

    @OnClick({R.id.mGobackImg, R.id.mCollect_delete_img, R.id.mCollect_cancel, R.id.mCollect_all_checkbox, R.id.mCollect_delete, R.id.accompany_bt, R.id.work_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accompany_bt:
                changeTextColor(true);
                break;
            case R.id.work_bt:
                changeTextColor(false);
                break;
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mCollect_delete_img:
                List<CollectBean.PaginationBean.ResultListBean> data = collectAdapter.getData();
                // Edit mode is entered only when the recording list has at least one row.
                if(data == null )return;
                if(data.size() == 0)return;
                mCollectLiner.setVisibility(View.VISIBLE);
                mCollectDeleteImg.setVisibility(View.GONE);
                mCollectCancel.setVisibility(View.VISIBLE);
                collectAdapter.showCheck(true);
                break;
            case R.id.mCollect_cancel:
                mCollectLiner.setVisibility(View.GONE);
                mCollectDeleteImg.setVisibility(View.VISIBLE);
                mCollectCancel.setVisibility(View.GONE);
                collectAdapter.showCheck(false);
                // Leaving edit mode clears every row's flag, so the next edit session starts with
                // nothing selected.
                allCheckBox(false);
                break;
            case R.id.mCollect_all_checkbox:
                // The box's new checked state is applied to all rows.
                if (mCollectAllCheckbox.isChecked()) {
                    allCheckBox(true);
                } else {
                    allCheckBox(false);
                }
                break;
            case R.id.mCollect_delete:
                showDialog();
                break;
        }
    }

    /**
     * Switches tabs by swapping the RecyclerView adapter and requestType, recoloring the two
     * buttons and triggering a refresh for the chosen tab. Leaving tab 1 also exits edit mode and
     * clears all selection flags. The delete icon is hidden with INVISIBLE, so it keeps its space
     * in the header.
     */
    private void changeTextColor(boolean isAccompany) {
        mRefreshLayout.autoRefresh();
        if (isAccompany) {
            mCollectRecy.setAdapter(collectAdapter);
            requestType = 1;
            mAccompanyBt.setTextColor(getResources().getColor(R.color.white));
            mWorkBt.setTextColor(Color.parseColor("#B5B5B5"));
            mCollectDeleteImg.setVisibility(View.VISIBLE);

        } else {
            mCollectRecy.setAdapter(mWorkAdapter);
            requestType = 2;
            mWorkBt.setTextColor(getResources().getColor(R.color.white));
            mAccompanyBt.setTextColor(Color.parseColor("#B5B5B5"));
            mCollectDeleteImg.setVisibility(View.INVISIBLE);
            mCollectLiner.setVisibility(View.GONE);
            mCollectCancel.setVisibility(View.GONE);
            collectAdapter.showCheck(false);
            allCheckBox(false);
        }

    }

    /**
     * Sets every recording row's type flag to the given value and redraws the list. It does not
     * change the select-all box itself.
     */
    private void allCheckBox(boolean type) {
        List<CollectBean.PaginationBean.ResultListBean> data = collectAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).type = type;
        }
        collectAdapter.notifyDataSetChanged();
    }

    /**
     * Removes each flagged row through the iterator, which avoids a
     * ConcurrentModificationException, while joining the ids with "&ids=". For example, flagged
     * ids 4 and 9 build "4&ids=9&ids="; the trailing 5 characters are cut, and the presenter gets
     * "practice/FileUserRecord_deleteBatch?ids=4&ids=9". This method is reached only through
     * dialogShow, which showDialog opens only after finding a flagged row.
     */
    private void deleteData() {
        StringBuffer idString = new StringBuffer();
        Iterator<CollectBean.PaginationBean.ResultListBean> iterator = collectAdapter.getData().iterator();
        while (iterator.hasNext()) {
            CollectBean.PaginationBean.ResultListBean bean = iterator.next();
            if (bean.type) {
                iterator.remove();
                idString.append(bean.getId() + "&ids=");
            }
        }
        collectAdapter.notifyDataSetChanged();
        idString.delete(idString.length() - 5, idString.length());
        mPresenter.deleteRecord("practice/FileUserRecord_deleteBatch?ids=" + idString.toString());
        // If every row was deleted, the delete bar is hidden. Otherwise the select-all box is
        // unticked, because all the remaining rows are unflagged.
        if (collectAdapter.getData().size() == 0) {
            mCollectLiner.setVisibility(View.GONE);
        } else {
            mCollectAllCheckbox.setChecked(false);
        }
    }

    /**
     * Scans for flagged rows. The confirmation dialog opens only if at least one exists.
     */
    private void showDialog() {
        List<CollectBean.PaginationBean.ResultListBean> data = collectAdapter.getData();
        isShowDialog = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).type) {
                isShowDialog = true;
            }
        }
        if (isShowDialog) {
            dialogShow();
        }
    }

    /**
     * Ticks the select-all box only when every row in the list is flagged. An empty list leaves
     * allFlage true, so the box gets ticked.
     */
    private void itemCheck(List<CollectBean.PaginationBean.ResultListBean> list) {
        allFlage = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).type) {
                allFlage = false;
            }
        }
        if (allFlage) {
            mCollectAllCheckbox.setChecked(true);
        } else {
            mCollectAllCheckbox.setChecked(false);
        }
    }


    /**
     * 录音列表加载完成
     *
     * @param bean
     */
    @Override
    public void getCollectSongs(CollectBean bean) {
        // Both finish calls run first, so the refresh and load-more indicators stop whatever the
        // result. totalPage uses integer division: 25 rows give 2, so onLoadMore may request pages
        // 1 and 2 after page 0.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        totalPage = bean.getPagination().getTotalRows() / 10;
        // Zero rows switch the screen to the empty view. Otherwise the list is made visible again
        // if an earlier empty or error state had hidden it.
        if (bean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        } else if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        List<CollectBean.PaginationBean.ResultListBean> list = bean.getPagination().getResultList();
        if (list == null) return;
        // A refresh replaces the rows; a load-more appends them after the existing ones.
        if (isRefresh) {
            collectAdapter.setNewData(list);
        } else {
            collectAdapter.addData(list);
        }
    }

    @Override
    public void onLoadWorksSuccess(WorkBean workBean) {
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        // Uses the same page counting and empty handling as getCollectSongs, but the rows go to
        // mWorkAdapter.
        totalPage = workBean.getPagination().getTotalRows() / 10;
        if (workBean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        } else if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        List<WorkBean.HomeWorkListBean> homeWorkList = workBean.getHomeWorkList();
        if (isRefresh) {
            mWorkAdapter.setNewData(homeWorkList);
        } else {
            mWorkAdapter.addData(homeWorkList);
        }
    }

    @Override
    public void onLoadError() {
        // A failed load-more undoes its currentPage++, so the next attempt requests the same page
        // again. A failed refresh leaves currentPage at 0.
        if (!isRefresh && currentPage > 0) {
            currentPage--;
        }
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void getWorkDetails(WorkDetailsBean bean) {
        // Closes the loading dialog opened by the work-row tap, then opens ShareWorkActivity with
        // the fetched entity and WORK_TYPE 1, without the isRecord flag.
        LoadingDialog.cancelDialogForLoading();
        WorkDetailsBean.EntityBean entity = bean.getEntity();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WORK_TYPE",1);
        bundle.putSerializable("WORK_DETAILS",entity);
        startActivity(ShareWorkActivity.class,bundle);
    }

    private void dialogShow() {

        // A bottom-styled dialog that cannot be dismissed by touching outside it, so the user must
        // choose confirm or cancel. Confirm runs deleteData before dismissing.
        final Dialog builder = new Dialog(this,R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        builder.setContentView(view);
        builder.setCanceledOnTouchOutside(false);
        TextView mDeleteSure = (TextView) view.findViewById(R.id.mDialog_sure);
        TextView mDeleteCancel = (TextView) view.findViewById(R.id.mDialog_quxiao);
        TextView mDialog_des = (TextView) view.findViewById(R.id.mDialog_des);
        mDialog_des.setText("您确定要删除这些录音作品么？");
        mDeleteSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteData();
                builder.dismiss();
            }
        });
        mDeleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 加载更多时
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // currentPage is advanced before the bound check. Past totalPage the footer is simply
        // closed after 500 ms, and currentPage stays advanced (for example 3 when totalPage is 2)
        // until the next refresh resets it.
        isRefresh = false;
        currentPage++;
        if (currentPage <= totalPage) {
            if(requestType == 1) {
                mPresenter.loadMoreRecord(currentPage);
            }else{
                mPresenter.loadMoreWorkList(currentPage);
            }
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * 刷新时
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Always restarts from page 0 for the current tab; the loaded page then replaces the whole
        // list.
        isRefresh = true;
        currentPage = 0;
        if(requestType == 1) {
            mPresenter.refreshRecord(currentPage);
        }else{
            mPresenter.getWorkList(currentPage);
        }
    }

    /**
     * Hides the list and shows the empty view with a network message and a retry button. Retry
     * reloads through autoRefresh if a network is now available; otherwise it shows this view
     * again.
     */
    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);

        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.hasNetwork(RecordWorkActivity.this)) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                } else {
                    showErrorView();
                }
            }
        });
    }

    /**
     * Clears the recording adapter's rows, then shows the no-data message. The retry button is
     * hidden with INVISIBLE, so it still takes up space.
     */
    private void showEmptyView() {
        collectAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        emptyRetry.setVisibility(View.INVISIBLE);
    }
}
