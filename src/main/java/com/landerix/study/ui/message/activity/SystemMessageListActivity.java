/*
 * Shows a pull-to-refresh, paged list of messages of one type. `initView` reads two intent extras:
 * "type", which picks the item layout, and "msgType", which picks the title and the request type.
 * It then wires the refresh layout and either shows a no-network view or starts an automatic
 * refresh. `onRefresh` resets to page 0 and `onLoadMore` advances the page. Both go through the
 * presenter, whose answer arrives in `getMessageTypeList`. The shared fields `isRefresh`,
 * `currentPage` and `totalPage` link each request to how its response is applied: replace, append
 * or stop paging.
 */
package com.landerix.study.ui.message.activity;

import android.os.Build;
import android.support.annotation.NonNull;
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

import com.valmeren.student.lib.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.message.adapter.SystemMessageAdapter;
import com.landerix.study.ui.message.bean.MessageListBean;
import com.landerix.study.ui.message.presenter.SystemMessageListPresenter;
import com.landerix.study.ui.message.view.SystemMessageListView;

import java.util.List;

/**
 * The activity is its own MVP view and also its own refresh and load-more listener.
 */
public class SystemMessageListActivity extends BaseMvpActivity<SystemMessageListView, SystemMessageListPresenter>
        implements SystemMessageListView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mSystem_recy)
    RecyclerView mSystemRecy;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private SystemMessageAdapter messageAdapter;
    /**
     * Set by whichever of `onRefresh` or `onLoadMore` ran last, and read when the response arrives
     * to choose between replacing and appending.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page index sent with each request.
     */
    private int currentPage = 0;
    /**
     * Last allowed page index, taken from the latest response. It stays 0 until the first
     * response, so an early load-more gives page 1 > 0 and only closes the footer.
     */
    private int totalPage;
    /**
     * When it is not empty it must be a decimal integer string, because `Integer.parseInt` throws
     * NumberFormatException otherwise. Null or empty means type 1.
     */
    private String msgType;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        // Falls back to 0 when the extra is absent, which selects the general item layout.
        int getIntType = getIntent().getIntExtra("type", 0);
        msgType = getIntent().getStringExtra("msgType");
        setNewTitle(TextUtils.isEmpty(msgType) ? 1 : Integer.parseInt(msgType));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //不满一页禁止上拉加载
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The adapter is installed before any request is made, so `getMessageTypeList` always has
        // one to fill.
        intiAdapter(getIntType,msgType);
        // With no network no request is sent; the retry button on the error view handles recovery.
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
            // `autoRefresh` ends up calling `onRefresh` through the listener registered above, so
            // the listener must already be set.
            mRefreshLayout.autoRefresh();
        }


    }

    /**
     * A type of exactly 3 uses the class-consumption item layout; any other value uses the general
     * message layout. Both adapters start with no data.
     */
    private void intiAdapter(int type, String msgType) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSystemRecy.setLayoutManager(linearLayoutManager);
        if(type==3){
            messageAdapter = new SystemMessageAdapter(R.layout.item_system_class_consume, null,type,msgType);
            mSystemRecy.setAdapter(messageAdapter);
        }else{
            messageAdapter = new SystemMessageAdapter(R.layout.item_system_messag,null,type,msgType);
            mSystemRecy.setAdapter(messageAdapter);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_system_message);

    }

    @Override
    protected SystemMessageListPresenter createPresenter() {
        return new SystemMessageListPresenter();
    }


    @OnClick(R.id.mGobackImg)
    public void onClick(View view) {
        // Only the back button is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
        }
    }

    @Override
    public void getMessageTypeList(MessageListBean messageListBean) {
        // Both finishes are called because the response cannot tell whether a refresh or a
        // load-more asked for it.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Integer division treats ten rows as a page. For example, 25 rows gives totalPage 2, so
        // pages 0, 1 and 2 may be requested.
        totalPage = messageListBean.getPagination().getTotalRows() / 10;
        if (messageListBean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        } else {
            // Brings the list back after an earlier empty or error view had hidden it.
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        }
        List<MessageListBean.PaginationBean.ResultListBean> resultListBeans = messageListBean.getPagination().getResultList();
        // A null result list leaves the adapter as it is, though the page count above has already
        // been updated.
        if (resultListBeans == null) {
            return;
        }
        // A refresh replaces the rows; a load-more appends them after the existing ones.
        if (isRefresh) {
            messageAdapter.setNewData(resultListBeans);
        } else {
            messageAdapter.addData(resultListBeans);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Incremented before the check. With totalPage 2, the first two pulls request pages 1 and
        // 2; the third makes currentPage 3, so the footer is closed after 500 ms with no request.
        // Further pulls keep incrementing until `onRefresh` resets the counter.
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.loadmoreMessageTypeList(TextUtils.isEmpty(msgType) ? 1 : Integer.parseInt(msgType), currentPage);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Paging restarts from the first page, and the response will replace the adapter's data.
        currentPage = 0;
        // As with the title, an empty msgType requests type 1.
        mPresenter.messageTypeList(TextUtils.isEmpty(msgType) ? 1 : Integer.parseInt(msgType), currentPage);
    }

    //无网络时显示无网络界面
    private void showErrorView() {
        // Any exception from these view calls is caught, and `getStackTrace` only returns the
        // trace without printing it.
        try {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.network_not_available);
            emptyRetry.setVisibility(View.VISIBLE);
            // On retry the network is checked again. If it is back, the list is restored and
            // refreshed; otherwise `showErrorView` runs again and sets the same state and a new
            // listener.
            emptyRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.hasNetwork(SystemMessageListActivity.this)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.autoRefresh();
                    } else {
                        showErrorView();
                    }
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    //消息列表为空时显示的界面
    private void showEmptyView() {
        try {
            // Clearing the adapter keeps old rows from reappearing when a later response makes the
            // list visible again.
            messageAdapter.setNewData(null);
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.no_data);
            // The retry button is hidden here, unlike in the error view. INVISIBLE keeps its
            // layout space, so the hint does not shift.
            emptyRetry.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Maps the numeric message type to a screen title. Any number not listed, such as 2 or 8, gets
     * the default title. Types 13 and 22 both show the same title text.
     */
    private void setNewTitle(int messageType) {
        switch (messageType) {
            case 1:
                mSeriesNoSale.setText("系统消息");
                break;

            case 3:
                mSeriesNoSale.setText("校区通知");
                break;

            case 4:
                mSeriesNoSale.setText("充值提醒");
                break;

            case 5:
                mSeriesNoSale.setText("课时消费");
                break;

            case 6:
                mSeriesNoSale.setText("余额不足");
                break;

            case 7:
                mSeriesNoSale.setText("其他消息");
                break;

            case 11:
                mSeriesNoSale.setText("课堂点评");
                break;

            case 12:
                mSeriesNoSale.setText("布置作业");
                break;

            case 13:
                mSeriesNoSale.setText("作业点评");
                break;

            case 14:
                mSeriesNoSale.setText("签到提醒");
                break;

            case 15:
                mSeriesNoSale.setText("签到通知");
                break;

            case 18:
                mSeriesNoSale.setText("版本消息");
                break;

            case 19:
                mSeriesNoSale.setText("新品上架");
                break;

            case 21:
                mSeriesNoSale.setText("老师作业");
                break;

            case 22:
                mSeriesNoSale.setText("作业点评");
                break;

            default:
                mSeriesNoSale.setText("费用提醒");
        }
    }

}
