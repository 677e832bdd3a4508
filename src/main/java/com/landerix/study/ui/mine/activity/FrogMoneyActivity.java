/*
 * Shows frog-coin (bonus point) records for a date range, grouped by day in an expandable list,
 * with pull-to-refresh and paged load-more. initView sets a default range from one month ago to
 * today and starts a refresh if the network is available. onRefresh clears the grouping map and
 * asks the presenter for page 0, and onLoadMore asks for later pages up to totalPage.
 * getBonusPoint updates the totals, merges the page into listMap and gives the adapter the whole
 * grouped list. The date pickers only change strtTime and endTime; the new range is used on the
 * next refresh, such as the one the search button starts.
 */
package com.landerix.study.ui.mine.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.landerix.study.ui.mine.adapter.FrogMoneyAdapter;
import com.landerix.study.ui.mine.bean.FrogMoneyBean;
import com.landerix.study.ui.mine.bean.FrogMoneyNewBean;
import com.landerix.study.ui.mine.presenter.FrogMoneyPresenter;
import com.landerix.study.ui.mine.view.FrogMoneyView;
import com.landerix.study.utils.CommonUtils;
import com.landerix.study.utils.TimeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own refresh and load-more listener; initView registers it with
 * mRefreshLayout.
 */
public class FrogMoneyActivity extends BaseMvpActivity<FrogMoneyView, FrogMoneyPresenter> implements FrogMoneyView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mFrog_price_tv)
    TextView mFrogPriceTv;
    @BindView(R.id.mFrog_start_time)
    TextView mFrogStartTime;
    @BindView(R.id.mFrog_end_time)
    TextView mFrogEndTime;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mFrog_practice_tv)
    TextView mFrogPracticeTv;
    @BindView(R.id.relat)
    LinearLayout relat;
    @BindView(R.id.mFrog_relat)
    RelativeLayout mFrogRelat;
    @BindView(R.id.mFrog_expandable)
    ExpandableListView mFrogExpandable;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mFrog_search)
    ImageView mFrogSearch;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    private FrogMoneyAdapter frogMoneyAdapter;
    /**
     * Maps a date to its entries. LinkedHashMap keeps the groups in insertion order. The map
     * builds up across load-more pages and is emptied only in onRefresh.
     */
    private Map<String, List<FrogMoneyBean.BonusPointListBean>> listMap = new LinkedHashMap<>();
    /**
     * Last page index, set to the record count divided by 10 with integer division; with 25
     * records it is 2, so load-more asks for pages 1 and 2, and the next load-more stops without a
     * request.
     */
    private int totalPage;
    private int currentPage = 0;
    /**
     * Range sent with every request; the pickers write year-month-day without zero padding.
     */
    private String strtTime;
    private String endTime;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("蛙币记录");//修改标题
        // With no group indicator, and with group clicks consumed in intiAdapter, groups show no
        // arrow and cannot be collapsed by a tap.
        mFrogExpandable.setGroupIndicator(null);
        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // With no network, no request is made and the error view with its retry button is shown
        // instead of the list.
        if (!NetUtils.hasNetwork(this)){
            showErrorView();
        }else {
            mRefreshLayout.autoRefresh();
        }
        endTime = TimeUtils.currentTime();//日期
        strtTime = TimeUtils.getMonthAgo(endTime);
        mFrogStartTime.setText(strtTime);
        mFrogEndTime.setText(endTime);
    }
    private void intiAdapter() {
        // The adapter starts with no data; getBonusPoint and showEmptyView later supply it through
        // setUpData.
        frogMoneyAdapter = new FrogMoneyAdapter(null,this);
        mFrogExpandable.setAdapter(frogMoneyAdapter);
        mFrogExpandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so the expandGroup calls in
                // getBonusPoint keep every group open.
                return true;
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_frog_money);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FrogMoneyPresenter createPresenter() {
        return new FrogMoneyPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
    @OnClick({R.id.mGobackImg, R.id.mFrog_start_time, R.id.mFrog_end_time,R.id.mFrog_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFrog_search:
                // After the empty or error view has hidden the list, search shows the list again
                // first, so the refresh indicator is visible.
                if (mRefreshLayout.getVisibility()==View.GONE){
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mFrog_start_time://日期
                final DatePicker datePicker = new DatePicker(this);
                new AlertDialog.Builder(this)
                        .setView(datePicker)
                        .setTitle("选择开始日期").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // DatePicker months are zero-based, hence the +1; strtTime
                                        // is read back from the label, so both hold the same text.
                                        mFrogStartTime.setText(datePicker.getYear()+"-"
                                                +(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth());
                                        strtTime=mFrogStartTime.getText().toString();
                                    }
                                })
                        .setNegativeButton("取消", null).show();
            break;
            case R.id.mFrog_end_time://结束
                final DatePicker endDatePicker = new DatePicker(this);
                // The end picker cannot go before the chosen start; strtTime is parsed with the
                // yyyy-MM-dd pattern to get its millisecond value.
                endDatePicker.setMinDate(TimeUtils.getDatelongMills(strtTime,"yyyy-MM-dd"));

                new AlertDialog.Builder(this)
                        .setView(endDatePicker)
                        .setTitle("选择结束日期").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        mFrogEndTime.setText(endDatePicker.getYear()+"-"
                                                +(endDatePicker.getMonth()+1)+"-"+endDatePicker.getDayOfMonth());
                                        endTime=mFrogEndTime.getText().toString();
                                    }
                                })
                        .setNegativeButton("取消", null).show();
                break;

        }
    }
    //给给账户金额 与实习m时长 做赋值
    @Override
    public void getBonusPoint(FrogMoneyBean frogMoneyBean) {
        // Both indicators are closed after 500 ms, because this callback ends a pull-to-refresh or
        // a load-more alike.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        mFrogPracticeTv.setText(frogMoneyBean.getNum());
        // sumPoint arrives as text; parseDouble throws NumberFormatException for non-numeric text
        // and NullPointerException for null.
        mFrogPriceTv.setText(""+ CommonUtils.doubleToInt(Double.parseDouble(frogMoneyBean.getSumPoint())));
        totalPage=frogMoneyBean.getBonusPointTimeListCount()/10;//得到多少页数
        // A zero record count clears the adapter and shows the no-data view, skipping the grouping
        // below.
        if (frogMoneyBean.getBonusPointTimeListCount()==0){
            showEmptyView();
            return;
        }
        if (mRefreshLayout.getVisibility()==View.GONE){
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        List<FrogMoneyBean.BonusPointListBean> bonusPointListBeans=frogMoneyBean.getBonusPointList();//列表
        // A null or empty page leaves the adapter showing the groups it already had.
        if (bonusPointListBeans == null)
            return;
        if (bonusPointListBeans.size()==0)
            return;
        //对数字进行 分组
        for (int i=0;i<bonusPointListBeans.size();i++){
            // The key is the text before the first space of the formatted time; each value must
            // contain a space, or substring(0, -1) throws StringIndexOutOfBoundsException.
            String key = bonusPointListBeans.get(i).getFormatBonusPointTm().substring(0, bonusPointListBeans.get(i).getFormatBonusPointTm().indexOf(" "));
            if (listMap.containsKey(key)){
                List<FrogMoneyBean.BonusPointListBean> list=listMap.get(key);
                list.add(bonusPointListBeans.get(i));
                // The list is changed in place, but removing and putting again moves the key to
                // the end of the LinkedHashMap's order; with keys A then B, adding to A gives B
                // then A.
                listMap.remove(key);
                listMap.put(key,list);
            }else{
                List<FrogMoneyBean.BonusPointListBean> list=new ArrayList<FrogMoneyBean.BonusPointListBean>();
                list.add(bonusPointListBeans.get(i));
                listMap.put(key,list);
            }
        }
        // The whole map is turned into a list each time, so the adapter always gets every group
        // from every page loaded so far.
        List<FrogMoneyNewBean> list= getListByMap(listMap);
        frogMoneyAdapter.setUpData(list);
        for (int i=0;i<list.size();i++)
            mFrogExpandable.expandGroup(i);
    }
    /**
     * Makes one FrogMoneyNewBean per map key, in the map's iteration order; each bean holds the
     * map's own list for its key rather than a copy.
     */
    public static List<FrogMoneyNewBean> getListByMap(Map<String, List<FrogMoneyBean.BonusPointListBean>> map){
        List<FrogMoneyNewBean> list=new ArrayList<>();
        for(Object item:map.keySet()){
            String key=item.toString();
            FrogMoneyNewBean frogMoneyBean =new FrogMoneyNewBean();
            frogMoneyBean.setFormatBonusPointTm(key);
            frogMoneyBean.setBonusPointListBeans(map.get(key));
            list.add(frogMoneyBean);
        }
        return list;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the check, so the request uses the next page index.
        currentPage++;
        if (currentPage<=totalPage){
            mPresenter.getLoadMoreBonusPoint(currentPage,strtTime,endTime);
        }else {
            // Past the last page the load-more indicator is closed without a request.
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The map is emptied and the page number reset before page 0 is requested, so results from
        // an earlier range or earlier pages are not mixed in.
        listMap.clear();
        currentPage=0;
        mPresenter.getBonusPoint(currentPage,strtTime,endTime);
    }
    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks the network again; if it is still missing, the error view is set up
                // once more and the list stays hidden.
                if (NetUtils.hasNetwork(FrogMoneyActivity.this)) {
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
     * Clears the adapter and shows the no-data message; the retry button is made INVISIBLE, so it
     * keeps its layout space but cannot be tapped.
     */
    private void showEmptyView() {
        frogMoneyAdapter.setUpData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        emptyRetry.setVisibility(View.INVISIBLE);
    }
}
