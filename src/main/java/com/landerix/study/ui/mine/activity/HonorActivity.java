/*
 * Shows a paged ranking list for a day, week or month period, with tabs to switch period, pull to
 * refresh, load more, and an empty or no-network panel. Requests go through the presenter's
 * mineRankList for page 0 and loadMoreMineRankList for later pages, each passing currentPage and
 * currentType. getMineRankList takes the resulting HonorBean and either replaces or appends the
 * adapter data, depending on isRefresh. These four fields are shared by the tab clicks, the two
 * pull listeners and that callback, so each request must set isRefresh and currentPage before it
 * goes out.
 */
package com.landerix.study.ui.mine.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.adapter.HonorAdapter;
import com.landerix.study.ui.mine.bean.HonorBean;
import com.landerix.study.ui.mine.presenter.HonorPresenter;
import com.landerix.study.ui.mine.view.HonorView;
import com.landerix.study.utils.LoadingDialog;

import java.util.List;

public class HonorActivity extends BaseMvpActivity<HonorView, HonorPresenter> implements HonorView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Zero-based index of the last requested page.
     */
    private int currentPage = 0;
    /**
     * Period sent to the presenter: "day", "week" or "month". It starts as "day".
     */
    private String currentType = "day";
    /**
     * Highest page index that load more may request, taken from the last non-empty response.
     */
    private int totalPage;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mHonor_recy)
    RecyclerView mHonorRecy;
    @BindView(R.id.mHonor_day_img)
    ImageView mHonorDayImg;
    @BindView(R.id.mHonor_week_img)
    ImageView mHonorWeekImg;
    @BindView(R.id.mHonor_month_img)
    ImageView mHonorMonthImg;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    private HonorAdapter honorAdapter;

    @Override
    protected void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("上榜记录");
        mHeaderRightImg.setVisibility(View.VISIBLE);
        mHeaderRightImg.setImageResource(R.mipmap.icon_help);
        // With no network, no refresh is started and the error panel with a retry button is shown
        // instead.
        if (!NetUtils.hasNetwork(HonorActivity.this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }
        // Sets up the list adapter and registers this activity as the refresh and load-more
        // listener.
        intiAdapter();
    }

    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHonorRecy.setLayoutManager(manager);
        // The adapter starts with no data; getMineRankList fills it.
        honorAdapter = new HonorAdapter(R.layout.item_honor, null);
        mHonorRecy.setAdapter(honorAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_honor);
    }

    @Override
    protected HonorPresenter createPresenter() {
        return new HonorPresenter();
    }

    @OnClick({R.id.mGobackImg, R.id.mHonor_day_img, R.id.mHonor_month_img, R.id.mHonor_week_img, R.id.mHeader_right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeader_right_img:
                showDialog();
                break;
            // Each tab branch resets all icons, marks its own, makes the list visible, switches
            // the period and reloads from page 0. checkNet runs after the request, so with no
            // network the error panel replaces the list again.
            case R.id.mHonor_day_img:
                clearImg();
                mHonorDayImg.setImageResource(R.mipmap.icon_day_selected);
                checkView();
                currentType = "day";
                refresh();
                checkNet();
                break;
            case R.id.mHonor_month_img:
                clearImg();
                mHonorMonthImg.setImageResource(R.mipmap.icon_month_selectde);
                checkView();
                currentType = "month";
                refresh();
                checkNet();
                break;
            case R.id.mHonor_week_img:
                clearImg();
                mHonorWeekImg.setImageResource(R.mipmap.icon_week_selected);
                checkView();
                currentType = "week";
                refresh();
                checkNet();
                break;
        }
    }


    /**
     * Starts a fresh load of the current period. It shows a loading dialog, which hideProgress
     * closes, sets replace mode and page 0, and empties the list so rows from the old period are
     * not shown while waiting.
     */
    private void refresh() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
        isRefresh = true;
        currentPage = 0;
        honorAdapter.setNewData(null);
        mPresenter.mineRankList(currentPage, currentType);
    }

    private void checkNet() {
        if (!NetUtils.hasNetwork(HonorActivity.this)) {
            showErrorView();
        }
    }

    /**
     * Resets all three icons, so only the one set afterwards shows as selected.
     */
    private void clearImg() {
        mHonorDayImg.setImageResource(R.mipmap.icon_day_unselected);
        mHonorWeekImg.setImageResource(R.mipmap.icon_week_unselected);
        mHonorMonthImg.setImageResource(R.mipmap.icon_month_unselected);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getMineRankList(HonorBean bean) {
        // Both pull animations are stopped first, so they end even when the method returns early
        // below.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        List<HonorBean.PaginationBean.ResultListBean> resultList = bean.getPagination().getResultList();
        // A null result list leaves the current data and views untouched.
        if (resultList == null) {
            return;
        }
        // Uses integer division by 10. For example, 25 rows gives totalPage 2, so load more may
        // request pages 1 and 2.
        totalPage = bean.getPagination().getTotalRows() / 10;
        // Zero rows means there is nothing to show, so the empty panel replaces the list.
        if (bean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        }
        // Undoes an earlier empty or error panel once rows arrive.
        if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }

        if (isRefresh) {
            honorAdapter.setNewData(resultList);
        } else {
            honorAdapter.addData(resultList);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches to append mode before the page counter moves.
        isRefresh = false;
        currentPage++;
        // With totalPage 2, the calls after page 0 request pages 1 and 2. The next call raises
        // currentPage to 3, which is past totalPage, so only the load-more animation is ended.
        // currentPage is not reset here; only a refresh sets it back to 0.
        if (currentPage <= totalPage) {
            mPresenter.loadMoreMineRankList(currentPage, currentType);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.mineRankList(currentPage, currentType);
    }

    /**
     * Hides the list and shows the no-network message with a retry button.
     */
    private void showErrorView() {
        try {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.network_not_available);
            emptyRetry.setVisibility(View.VISIBLE);
            emptyRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry checks the network again. If it is back, the list is shown and a
                    // refresh starts; otherwise the panel is shown again.
                    if (NetUtils.hasNetwork(HonorActivity.this)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.autoRefresh();
                    } else {
                        showErrorView();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the adapter and shows the no-data message. Retry is set INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    private void showEmptyView() {
        try {
            honorAdapter.setNewData(null);
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.no_data);
            emptyRetry.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the list back if an empty or error panel had replaced it.
     */
    private void checkView() {
        try {
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new bottom-styled help dialog each time the header button is tapped; tapping
     * outside it closes it.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_honor_help, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animations);
        dialog.show();
    }
}
