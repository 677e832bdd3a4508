/*
 * Shows a student's expense records for a date range in a pull-to-refresh list. initView sets the
 * range to the last month, wires the refresh layout to this activity, and then either starts a
 * refresh or shows a network error. Every refresh goes through onRefresh, whether it comes from a
 * pull, the search button or retry, and onRefresh asks the presenter for the current strtTime and
 * endTime. getStudentExpense, the BalanceView callback, renders the reply and switches to an empty
 * view when there are no rows. The two date fields are shared state: the date dialogs write them
 * and onRefresh reads them, so a new range takes effect only on the next refresh.
 */
package com.landerix.study.ui.mine.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.adapter.BalanceAdapter;
import com.landerix.study.ui.mine.bean.BalanceBean;
import com.landerix.study.ui.mine.presenter.BalancePresenter;
import com.landerix.study.ui.mine.view.BalanceView;
import com.landerix.study.utils.TimeUtils;

import java.util.List;

/**
 * 描述: 学生费用明细页面
 */
public class BalanceActivity extends BaseMvpActivity<BalanceView, BalancePresenter> implements BalanceView, OnRefreshListener {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mBalance_start_time)
    TextView mBalanceStartTime;
    @BindView(R.id.mBalance_end_time)
    TextView mBalanceEndTime;
    @BindView(R.id.mBalance_search)
    ImageView mBalanceSearch;
    @BindView(R.id.mBalance_recy)
    RecyclerView mBalanceRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    /**
     * Kept in step with the text of mBalanceStartTime; the end-date dialog parses it as yyyy-MM-dd
     * to set its minimum date.
     */
    private String strtTime; //开始时间
    private String endTime;  //结束时间
    private BalanceAdapter balanceAdapter;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("费用明细");
        // If the extra is missing the flag is false; the flag is only passed on to the adapter.
        boolean showMoney = getIntent().getBooleanExtra("showMoney",false);
        intiAdapter(showMoney);
        // The default range runs from one month before now up to now, and both labels start out
        // with those values.
        endTime = TimeUtils.currentTime();
        strtTime = TimeUtils.getMonthAgo(endTime);
        mBalanceStartTime.setText(strtTime);
        mBalanceEndTime.setText(endTime);

        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, so each refresh requests the whole range and replaces the list
        // instead of appending to it.
        mRefreshLayout.setEnableLoadMore(false);
        //进入页面自动加载数据
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }

    }

    private void intiAdapter(boolean showMoney) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBalanceRecy.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive later through setNewData.
        balanceAdapter = new BalanceAdapter(R.layout.item_balance,null,showMoney);
        mBalanceRecy.setAdapter(balanceAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_balance);
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @OnClick({R.id.mGobackImg, R.id.mBalance_start_time, R.id.mBalance_end_time, R.id.mBalance_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mBalance_start_time:
                final DatePicker datePicker = new DatePicker(this);
                new AlertDialog.Builder(this).setView(datePicker)
                        .setTitle("选择开始日期")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // DatePicker months are zero-based, so 1 is added; days and months
                                // get no zero padding, so the fifth day of March is written as
                                // year-3-5.
                                String time = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                                mBalanceStartTime.setText(time);
                                // This only stores the value; no request is sent until the user
                                // searches or pulls to refresh.
                                strtTime = mBalanceStartTime.getText().toString();
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.mBalance_end_time:
                final DatePicker endDatePicker = new DatePicker(this);
                // Keeps the end date from being set earlier than the current start date.
                long mills = TimeUtils.getDatelongMills(strtTime, "yyyy-MM-dd");
                endDatePicker.setMinDate(mills);
                new AlertDialog.Builder(this).setView(endDatePicker)
                        .setTitle("选择结束日期")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String time = endDatePicker.getYear() + "-" + (endDatePicker.getMonth() + 1) + "-" + endDatePicker.getDayOfMonth();
                                mBalanceEndTime.setText(time);
                                endTime = mBalanceEndTime.getText().toString();
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.mBalance_search:
                // After an empty or error result the list is hidden, so it is shown again first
                // and the refresh indicator stays visible while loading.
                if (mRefreshLayout.getVisibility() == View.GONE) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
                mRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getStudentExpense(BalanceBean balanceBean) {
        // Ends the refresh animation after a 500 ms delay, whatever the result.
        mRefreshLayout.finishRefresh(500);
        // A total of zero switches to the empty view and clears the old rows, so results from an
        // earlier range do not stay on screen.
        if (balanceBean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        }
        if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        List<BalanceBean.ResultListBean> resultListBeans = balanceBean.getResultList();
        // By this point the views are already back on the list, so a null list leaves the previous
        // rows showing.
        if (resultListBeans == null){
            return;
        }
        balanceAdapter.setNewData(resultListBeans);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called for a pull, for the autoRefresh from initView, for search and for retry; the
        // presenter gets the range as the stored strings.
        mPresenter.studentExpense(strtTime, endTime);
    }

    /**
     * The refresh layout and the empty view are switched as a pair, one shown and the other
     * hidden.
     */
    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network is checked again on each click; if still offline, the same error view
                // and listener are set up again.
                if (NetUtils.hasNetwork(BalanceActivity.this)) {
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
     * 显示无数据时的空视图
     */
    private void showEmptyView() {
        balanceAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry button but keeps its space in the layout, unlike GONE.
        emptyRetry.setVisibility(View.INVISIBLE);
    }
}
