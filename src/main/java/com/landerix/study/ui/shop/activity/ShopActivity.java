/*
 * Shows a two-column, paged grid of shop items that the presenter fetches, with header controls
 * for sorting and filtering. The refresh layout's automatic refresh loads the first page, and
 * pulling at the bottom loads later pages. Every request is built by shopMap from the shared
 * fields currentPage, orderType and requireScore. Results come back through getShopHeadwear, which
 * replaces or appends adapter data depending on isRefresh. Tapping an item opens
 * ShopDetailsActivity with that item's id.
 */
package com.landerix.study.ui.shop.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.shop.adapter.ShopAdapter;
import com.landerix.study.ui.shop.bean.ShopBean;
import com.landerix.study.ui.shop.presenter.ShopPresenter;
import com.landerix.study.ui.shop.view.ShopView;
import com.landerix.study.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopActivity extends BaseMvpActivity<ShopView, ShopPresenter> implements BaseQuickAdapter.OnItemClickListener, ShopView, OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mShop_price_check)
    CheckBox mShopPriceCheck;
    @BindView(R.id.mShop_price_img)
    ImageView mShopPriceImg;
    @BindView(R.id.mShop_price_linear)
    LinearLayout mShopPriceLinear;
    @BindView(R.id.mShop_time_check)
    CheckBox mShopTimeCheck;
    @BindView(R.id.mShop_time_img)
    ImageView mShopTimeImg;
    @BindView(R.id.mShop_time_linear)
    LinearLayout mShopTimeLinear;
    @BindView(R.id.mShop_convert_check)
    CheckBox mShopConvertCheck;
    @BindView(R.id.mShop_convert_img)
    ImageView mShopConvertImg;
    @BindView(R.id.mShop_convert_linear)
    LinearLayout mShopConvertLinear;
    @BindView(R.id.mShop_all_tv)
    TextView mShopAllTv;
    @BindView(R.id.mShop_convert_tv)
    TextView mShopConvertTv;
    @BindView(R.id.mShop_liner)
    LinearLayout mShopLiner;
    @BindView(R.id.mShop_recy)
    RecyclerView mShopRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ShopAdapter shopAdapter;
    /**
     * Chooses what getShopHeadwear does with the next response: true replaces the list, false
     * appends to it. refresh and onRefresh set it to true, and onLoadMore sets it to false.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page index; shopMap multiplies it by 10 to get the row offset sent to the server.
     */
    private int currentPage = 0;
    /**
     * Recomputed from every response; onLoadMore stops requesting once currentPage passes it.
     */
    private int totalPage;
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * The int extra "price" as a string, or "0" when the extra is absent; it becomes requireScore
     * when the convert tab is chosen.
     */
    private String priceNum;
    /**
     * Stays null until a sort checkbox is clicked; while null, no sort key is sent.
     */
    private String orderType;
    /**
     * Null means no score filter; otherwise it is sent as vo.requireScore.
     */
    private String requireScore;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        setStatus();
        // The adapter must exist before autoRefresh starts, because the response is written into
        // it.
        intiAdapter();
        priceNum = getIntent().getIntExtra("price", 0)+"";
        checkBoxes.add(mShopPriceCheck);
        checkBoxes.add(mShopTimeCheck);
        checkBoxes.add(mShopConvertCheck);

        // The listeners are registered before autoRefresh so that the refresh it starts reaches
        // onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.autoRefresh();
    }

    private void intiAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this,2);
        mShopRecy.setLayoutManager(manager);
        // Starts with no data; the first response fills it.
        shopAdapter = new ShopAdapter(R.layout.item_shop,null);
        mShopRecy.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void showProgress() {

    }

    @OnClick({R.id.mGobackImg, R.id.mHeader_right_img, R.id.mShop_price_check,
    R.id.mShop_time_check,R.id.mShop_convert_check,R.id.mShop_all_tv,R.id.mShop_convert_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeader_right_img:
                startActivity(ConvertActivity.class);
                break;
            case R.id.mShop_price_check:
                if (mShopPriceCheck.isChecked()){
                    openAnimation(mShopPriceImg);
                    orderType = "requireScore";
                    refresh();
                    checkNet();
                    if (mShopTimeCheck.isChecked()){
                        closenimation(mShopTimeImg);
                        mShopTimeCheck.setChecked(false);
                    }
                    if (mShopConvertCheck.isChecked()){
                        closenimation(mShopConvertImg);
                        mShopConvertCheck.setChecked(false);
                    }
                }else {
                    closenimation(mShopPriceImg);
                    orderType = "requireScoreDesc";
                    refresh();
                    checkNet();
                }
                break;
            case R.id.mShop_time_check:
                if (mShopTimeCheck.isChecked()){
                    openAnimation(mShopTimeImg);
                    orderType = "createTm";
                    refresh();
                    checkNet();
                    if (mShopPriceCheck.isChecked()){
                        closenimation(mShopPriceImg);
                        mShopPriceCheck.setChecked(false);
                    }
                    if (mShopConvertCheck.isChecked()){
                        closenimation(mShopConvertImg);
                        mShopConvertCheck.setChecked(false);
                    }
                }else {
                    closenimation(mShopTimeImg);
                    orderType = "createTmDesc";
                    refresh();
                    checkNet();
                }

                break;
            case R.id.mShop_convert_check:
                if (mShopConvertCheck.isChecked()){
                    openAnimation(mShopConvertImg);
                    orderType = "exchange";
                    refresh();
                    checkNet();
                    if (mShopPriceCheck.isChecked()){
                        closenimation(mShopPriceImg);
                        mShopPriceCheck.setChecked(false);
                    }
                    if (mShopTimeCheck.isChecked()){
                        closenimation(mShopTimeImg);
                        mShopTimeCheck.setChecked(false);
                    }
                }else {
                    closenimation(mShopConvertImg);
                    orderType = "exchangeDesc";
                    refresh();
                    checkNet();
                }
                break;
            case R.id.mShop_all_tv:
                // The tabs are ignored while a refresh is running, so a second page-0 load cannot
                // start on top of it.
                if (!mRefreshLayout.isRefreshing()){
                    mShopAllTv.setBackgroundResource(R.drawable.shop_select_bg_shap);
                    mShopConvertTv.setBackgroundResource(R.drawable.shop_bg_shap);
                    // With requireScore null, shopMap leaves out the filter key and the full list
                    // is returned.
                    requireScore = null;
                    refresh();
                    checkNet();
                }
                break;
            case R.id.mShop_convert_tv:
                if (!mRefreshLayout.isRefreshing()){
                    mShopConvertTv.setBackgroundResource(R.drawable.shop_select_bg_shap);
                    mShopAllTv.setBackgroundResource(R.drawable.shop_bg_shap);
                    requireScore = priceNum;
                    refresh();
                    checkNet();
                }
                break;
        }
    }

    private void refresh() {
        // The loading dialog shown here is closed by hideProgress.
        LoadingDialog.showDialogForLoading(ShopActivity.this,"正在加载...", false);
        isRefresh = true;
        currentPage = 0;
        // Clears the old items at once so the grid does not show stale results while the new sort
        // or filter loads.
        shopAdapter.setNewData(null);

        mPresenter.shopHeadwear(shopMap());
    }

    /**
     * Only warns the user; it does not cancel the request that refresh has already sent.
     */
    private void checkNet() {
        if (!NetUtils.hasNetwork(ShopActivity.this)) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请检查网络状态！");
        }
    }

    /**
     * For example, currentPage 2 with orderType "createTm" and requireScore null gives
     * page.currentRows "20", page.pageSize "10" and vo.orderType "createTm". The filter key is
     * left out.
     */
    private Map<String,String> shopMap(){
        Map<String,String> map = new HashMap<>();
        map.put("page.currentRows",""+currentPage*10);
        map.put("page.pageSize","10");
        if (orderType != null){
            map.put("vo.orderType",orderType);
        }
        if (requireScore != null){
            map.put("vo.requireScore",requireScore);
        }

        return map;
    }

    /**
     * Rotates the arrow from 0 to 180 degrees over 300 ms; the end listener only calls super.
     */
    private void openAnimation(ImageView view){

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f,180f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Reverses openAnimation, rotating the arrow from 180 back to 0 over 300 ms.
     */
    private void closenimation(ImageView view){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the item by position in the adapter's current data, which is the merged list of
        // all loaded pages.
        List<ShopBean.PaginationBean.ResultListBean> newList = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putString("id",""+newList.get(position).getId());
        startActivity(ShopDetailsActivity.class,bundle);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getShopHeadwear(ShopBean bean) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Integer division; for example, totalRows 25 gives 2, so pages 0, 1 and 2 (offsets 0, 10
        // and 20) can be requested.
        totalPage = bean.getPagination().getTotalRows()/10;
        List<ShopBean.PaginationBean.ResultListBean> newList = bean.getPagination().getResultList();
        if (newList == null){
            return;
        }

        if (isRefresh) {
            shopAdapter.setNewData(newList);
        } else {
            shopAdapter.addData(newList);
        }
    }

    @Override
    public void convertHeadwear(ResponseBase bean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage is incremented before the check. With totalPage 2, the pull after page 2
        // makes it 3, which skips the request. It stays at 3 until a refresh resets it to 0.
        isRefresh = false;
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.shopHeadwear(shopMap());
        } else {
            mRefreshLayout.finishLoadMore(500);   //没有更多数据，延迟结束加载
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.shopHeadwear(shopMap());
    }
}
