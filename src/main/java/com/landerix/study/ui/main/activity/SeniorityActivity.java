/*
 * Shows a ranking board with a day, week or month period, the signed-in student's own entry and a
 * paged list of ranked students. Loading runs through the presenter: rankList fetches page 0 and
 * loadMoreRankList fetches later pages, and both answer through getRankList. On a first-page
 * answer, the first three entries fill the crown header and the rest go to the adapter; later
 * pages are appended to the list. The fields isRefresh, currentPage, totalPage and date are shared
 * by the request and callback methods. Taps on the own row, a header slot or a list row open
 * HeroesDetailsActivity with that entry's id.
 */
package com.landerix.study.ui.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.main.adapter.SeniorityAdapter;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;
import com.landerix.study.ui.main.presenter.SeniorityFragmentPresenter;
import com.landerix.study.ui.main.view.SeniorityFragmentView;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;

import java.util.List;

/**
 * 英雄榜
 */
public class SeniorityActivity extends BaseMvpActivity<SeniorityFragmentView, SeniorityFragmentPresenter> implements SeniorityFragmentView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * mSeniori_ranking_tv── 我的排名
     * mSenioriPhotoImg──我的头像
     * mSeniority_excellent_tv ─优秀作业数
     * mSeniorty_recy ── 底部列表
     */

    @BindView(R.id.mSenior_crown_one)
    ImageView mSeniorCrownOne;
    @BindView(R.id.mSenior_crown_two)
    ImageView mSeniorCrownTwo;
    @BindView(R.id.mSenior_crown_three)
    ImageView mSeniorCrownThree;
    @BindView(R.id.mSenior_name_one)
    TextView mSeniorNameOne;
    @BindView(R.id.mSenior_name_two)
    TextView mSeniorNameTwo;
    @BindView(R.id.mSenior_name_three)
    TextView mSeniorNameThree;
    @BindView(R.id.mSenior_photo_one)
    RoundedImageView mSeniorPhotoOne;
    @BindView(R.id.mSenior_photo_two)
    RoundedImageView mSeniorPhotoTwo;
    @BindView(R.id.mSenior_photo_three)
    RoundedImageView mSeniorPhotoThree;
    @BindView(R.id.mSeniority_actor_frame)
    FrameLayout mSeniorityActorFrame;
    @BindView(R.id.mSeniority_actor_frame_two)
    FrameLayout mSeniorityActorFrameTwo;
    @BindView(R.id.mSeniority_actor_frame_three)
    FrameLayout mSeniorityActorFrameThree;
    @BindView(R.id.mSeniority_price_one)
    TextView mSeniorityPriceOne;
    @BindView(R.id.mSeniority_price_two)
    TextView mSeniorityPriceTwo;
    @BindView(R.id.mSeniority_price_three)
    TextView mSeniorityPriceThree;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mSeniority_actor_one)
    TextView mSeniorityActorOe;
    @BindView(R.id.mSeniority_actor_two)
    TextView mSeniorityActorTwo;
    @BindView(R.id.mSeniority_actor_three)
    TextView mSeniorityActorThree;
    @BindView(R.id.mSeniority_day_week)
    RadioButton mSeniorityDayWeek;
    @BindView(R.id.mSeniority_day_month)
    RadioButton mSeniorityDayMonth;
    @BindView(R.id.mSeniority_day_btn)
    RadioButton mSeniorityDayBtn;
    @BindView(R.id.mSeniority_radio_group)
    RadioGroup mSeniorityRadioGroup;
    @BindView(R.id.mSeniority_no_tv)
    TextView mSeniorityNoTv;
    @BindView(R.id.mSeniori_ranking_tv)
    TextView mSenioriRankingTv;
    @BindView(R.id.mSeniori_photo_img)
    RoundedImageView mSenioriPhotoImg;
    @BindView(R.id.mSeniority_name_tv)
    TextView mSeniorityNameTv;
    @BindView(R.id.mSeniority_price_tv)
    TextView mSeniorityPriceTv;
    @BindView(R.id.mSeniority_excellent_tv)
    TextView mSeniorityExcellentTv;
    @BindView(R.id.mSeniority_time_tv)
    TextView mSeniorityTimeTv;
    @BindView(R.id.mSeniority_liner)
    LinearLayout mSeniorityLiner;
    @BindView(R.id.mSenior_ranking_frame)
    FrameLayout mSeniorRankingFrame;
    @BindView(R.id.mSeniorty_recy)
    RecyclerView mSeniortyRecy;
    @BindView(R.id.mSeniority_one_rela)
    RelativeLayout mSeniorityOneRela;
    @BindView(R.id.mSeniority_two_rela)
    RelativeLayout mSeniorityTwoRela;
    @BindView(R.id.mSeniority_three_rela)
    RelativeLayout mSeniorityThreeRela;


    @BindView(R.id.mFoot_rela)
    LinearLayout mFootRela;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.mRela)
    RelativeLayout mRela;


    /**
     * Id of the student's own entry, copied from the response's example object; zero or less means
     * there is no own entry, and a tap on the own row is then ignored.
     */
    private

    int rankId = 0;//我的id

    private

    SeniorityAdapter seniorityAdapter;

    /**
     * Tells getRankList whether the answer is a first page, which rebuilds the header and list, or
     * a further page, which is only appended.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based index of the last requested page; it is reset to 0 by every refresh path.
     */
    private int currentPage = 0;
    /**
     * Highest page index load-more may request, computed in getRankList as totalRows / 10 with
     * integer division.
     */
    private int totalPage;
    //判断是日、周、月类型
    private String date = "day";
    /**
     * Entries shown in the three header slots, kept so header taps know which id to open; a slot's
     * field is null while that slot is hidden.
     */
    private SeniorityFragmentBean.PaginationBean.ResultListBean resultListOne;
    private SeniorityFragmentBean.PaginationBean.ResultListBean resultListTwo;
    private SeniorityFragmentBean.PaginationBean.ResultListBean resultListThree;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_seniority);
    }

    @Override
    protected void initView() {

        setStatus();
        mSeriesNoSale.setText("英雄榜");

        intiAdapter();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Header and footer heights for the pull-to-refresh and load-more indicators.
        mRefreshLayout.setHeaderHeight(50);
        mRefreshLayout.setFooterHeight(50);
        // No load-more while the list does not fill the screen, so a short board never pages.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Starts the refresh animation, which calls onRefresh and so loads page 0 for the default
        // "day" period.
        mRefreshLayout.autoRefresh();

    }

    /**
     * Left empty because the first load comes from autoRefresh in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected SeniorityFragmentPresenter createPresenter() {
        return new SeniorityFragmentPresenter();
    }


    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mSeniortyRecy.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; setHotsaleData and getRankList fill it.
        seniorityAdapter = new SeniorityAdapter(R.layout.item_seniority, null);
        mSeniortyRecy.setAdapter(seniorityAdapter);
        //布局子view点击事件监听
        seniorityAdapter.setOnItemClickListener(this);
    }


    /**
     * Each period tab sets date before refresh() so the new request already carries it; checkNet
     * only shows a toast and does not stop the request from being sent.
     */
    @OnClick({R.id.mGobackImg, R.id.mSeniority_day_week, R.id.mSeniority_day_btn, R.id.mSeniority_day_month, R.id.mSeniority_liner,
            R.id.mSeniority_one_rela, R.id.mSeniority_two_rela, R.id.mSeniority_three_rela})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击返回键的响应事件
            case R.id.mGobackImg:
                finish();
                break;
            //周
            case R.id.mSeniority_day_week:
                date = "week";
                refresh();
                checkNet();
                break;
            //月
            case R.id.mSeniority_day_month:
                date = "month";
                refresh();
                checkNet();
                break;
            //按天
            case R.id.mSeniority_day_btn:
                date = "day";
                refresh();
                checkNet();
                break;
            //点击自己的排名,跳转到，详情页面
            case R.id.mSeniority_liner:
                // Zero means the last response had no own entry, so there is nothing to open.
                if (rankId == 0) {
                    return;
                }
                intentDetailsActivity(rankId);
                break;
            //点击第一名,跳转到，详情页面
            case R.id.mSeniority_one_rela:
                // Null when the board had no first entry, because the slot was hidden.
                if (resultListOne == null) {
                    return;
                }
                intentDetailsActivity(resultListOne.getId());
                break;
            //点击第二名,跳转到，详情页面
            case R.id.mSeniority_two_rela:
                if (resultListTwo == null) {
                    return;
                }
                intentDetailsActivity(resultListTwo.getId());
                break;
            //点击第三名,跳转到，详情页面
            case R.id.mSeniority_three_rela:
                if (resultListThree == null) {
                    return;
                }

                intentDetailsActivity(resultListThree.getId());
                break;


            default:
                break;
        }

    }

    /*
    * @Param: [args]
    * @return:
    * @description 跳转到，详情页面
    */
    private void intentDetailsActivity(int args) {
        // The chosen entry's id travels to the details screen under the key "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id", args);
        startActivity(HeroesDetailsActivity.class, bundle);
    }


    //数据刷新
    private void refresh() {
        // Unlike a pull-to-refresh, a tab switch shows a loading dialog, which hideProgress
        // dismisses.
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", false);
        isRefresh = true;
        currentPage = 0;
        // Clears the list at once so rows from the previous period are not shown while the new one
        // loads.
        seniorityAdapter.setNewData(null);
        mPresenter.rankList(currentPage, date);
    }

    /**
     * Only warns the user; callers have already sent their request before this runs.
     */
    private void checkNet() {
        if (!NetUtils.hasNetwork(getActivity())) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请检查网络状态！");
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getRankList(SeniorityFragmentBean seniorityFragmentBean) {
        // Both indicators are stopped because this callback answers refreshes and load-mores
        // alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Example: 25 rows gives 2, so onLoadMore may request pages 1 and 2; 9 rows gives 0, so no
        // further page is requested.
        totalPage = seniorityFragmentBean.getPagination().getTotalRows() / 10;


        List<SeniorityFragmentBean.PaginationBean.ResultListBean> resultList = seniorityFragmentBean.getPagination().getResultList();

        // A null list returns here after the indicators stop, so the header and list keep what
        // they showed before.
        if (resultList == null) {
            return;
        }

        if (isRefresh) {

            //自己的信息
            setOneselfData(seniorityFragmentBean);
            //前三名
            setHotsaleData(resultList);
        } else {
            // Later pages go straight to the adapter; the header is left unchanged.
            seniorityAdapter.addData(resultList);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the answer as a further page so getRankList appends it instead of rebuilding.
        isRefresh = false;
        // The page index is raised before the bound check; when the check fails it stays raised
        // until the next refresh resets it.
        currentPage += 1;
        if (currentPage <= totalPage) {
            mPresenter.loadMoreRankList(currentPage, date);
        } else {
            // Past the last page no request is sent; the footer is just closed after 500 ms.
            mRefreshLayout.finishLoadMore(500);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh keeps the current list visible and shows no dialog; the answer
        // replaces the list in setHotsaleData.
        isRefresh = true;
        currentPage = 0;
        mPresenter.rankList(currentPage, date);
    }


    /**
     * 自己的信息
     *
     * @param seniorityFragmentBean
     */
    private void setOneselfData(SeniorityFragmentBean seniorityFragmentBean) {
        // The example object carries the student's own ranking; when it is absent the own row is
        // hidden, the no-rank text is shown and the period label is cleared.
        if (seniorityFragmentBean.getPagination().getExample() != null) {
            // Stored before the sign check, so a zero or negative id also turns taps on the own
            // row into no-ops.
            rankId = seniorityFragmentBean.getPagination().getExample().getId();
            //自己有排名
            if (seniorityFragmentBean.getPagination().getExample().getId() > 0) {
                mSeniorityLiner.setVisibility(View.VISIBLE);
                mSeniorRankingFrame.setVisibility(View.VISIBLE);
                mSeniorityNoTv.setVisibility(View.GONE);

                // The rank comes as a string and display is capped: "1234" shows as "999" and "42"
                // shows as "42". A non-numeric value makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(seniorityFragmentBean.getPagination().getExample().getRankSort())) {
                    if (Integer.parseInt(seniorityFragmentBean.getPagination().getExample().getRankSort()) > 999) {
                        mSenioriRankingTv.setText("999");
                    } else {
                        mSenioriRankingTv.setText(seniorityFragmentBean.getPagination().getExample().getRankSort());
                    }
                }



                // Appending "" turns a null URL into the text "null" before it reaches the image
                // loader.
                ImageLoaderUtils.displaySexImage(seniorityFragmentBean.getPagination().getExample().getStudentImgUrl() + "", mSenioriPhotoImg, seniorityFragmentBean.getPagination().getExample().getSex());

                mSeniorityNameTv.setText(seniorityFragmentBean.getPagination().getExample().getStudentName());
                mSeniorityPriceTv.setText(seniorityFragmentBean.getPagination().getExample().getRankPoint());
                mSeniorityExcellentTv.setText(seniorityFragmentBean.getPagination().getExample().getHmwkTopTimes() + "");

            } else {
                mSeniorityLiner.setVisibility(View.GONE);
                mSeniorRankingFrame.setVisibility(View.GONE);
                mSeniorityNoTv.setVisibility(View.VISIBLE);
            }

            // The period name is shown whether or not the student has a rank.
            mSeniorityTimeTv.setText(seniorityFragmentBean.getPagination().getExample().getRankName());
        } else {
            mSeniorityTimeTv.setText("");
            mSeniorityLiner.setVisibility(View.GONE);
            mSeniorRankingFrame.setVisibility(View.GONE);

            mSeniorityNoTv.setVisibility(View.VISIBLE);


        }
    }

    /**
     * 前三名
     *
     * @param resultList
     */
    private void setHotsaleData(List<SeniorityFragmentBean.PaginationBean.ResultListBean> resultList) {

        // Takes entries off the front of the passed list, which is the response's own list, so
        // whatever is left after the top three is the adapter data. Example: 5 entries fill all
        // three slots and leave 2 rows; 2 entries fill slots one and two, hide slot three and
        // leave the list empty.
        if (resultList != null && resultList.size() > 0) {

            resultListOne = resultList.get(0);
            //第一个
            mSeniorityPriceOne.setVisibility(View.VISIBLE);
            mSeniorityActorFrame.setVisibility(View.VISIBLE);
            mSeniorCrownOne.setVisibility(View.VISIBLE);
            mSeniorNameOne.setVisibility(View.VISIBLE);
            mSeniorPhotoOne.setVisibility(View.VISIBLE);

            ImageLoaderUtils.displaySexImage(resultListOne.getStudentImgUrl() + "", mSeniorPhotoOne, resultListOne.getSex());
            mSeniorCrownOne.setImageResource(R.mipmap.gold_crown);
            mSeniorNameOne.setText(resultListOne.getStudentName());
            mSeniorityPriceOne.setText(resultListOne.getRankPoint() + "");
            mSeniorityActorOe.setText(resultListOne.getHmwkTopTimes() + "");

            // Removing index 0 shifts the list, so get(0) below returns the second-place entry.
            resultList.remove(0);

            if (resultList.size() > 0) {


                resultListTwo = resultList.get(0);
                //第二个
                mSeniorCrownTwo.setVisibility(View.VISIBLE);
                mSeniorityPriceTwo.setVisibility(View.VISIBLE);
                mSeniorityActorFrameTwo.setVisibility(View.VISIBLE);
                mSeniorNameTwo.setVisibility(View.VISIBLE);
                mSeniorPhotoTwo.setVisibility(View.VISIBLE);

                ImageLoaderUtils.displaySexImage(resultListTwo.getStudentImgUrl() + "", mSeniorPhotoTwo, resultListTwo.getSex());
                mSeniorCrownTwo.setImageResource(R.mipmap.silver_crown);
                mSeniorNameTwo.setText(resultListTwo.getStudentName());
                mSeniorityPriceTwo.setText(resultListTwo.getRankPoint() + "");
                mSeniorityActorTwo.setText(resultListTwo.getHmwkTopTimes() + "");
                resultList.remove(0);

            } else {
                //第二个
                resultListTwo = null;
                mSeniorCrownTwo.setVisibility(View.GONE);
                mSeniorityPriceTwo.setVisibility(View.GONE);
                mSeniorityActorFrameTwo.setVisibility(View.GONE);
                mSeniorNameTwo.setVisibility(View.GONE);
                mSeniorPhotoTwo.setVisibility(View.GONE);

            }

            // After up to two removals, get(0) here is the third-place entry.
            if (resultList.size() > 0) {

                resultListThree = resultList.get(0);
                //第三个
                mSeniorCrownThree.setVisibility(View.VISIBLE);
                mSeniorityPriceThree.setVisibility(View.VISIBLE);
                mSeniorityActorFrameThree.setVisibility(View.VISIBLE);
                mSeniorNameThree.setVisibility(View.VISIBLE);
                mSeniorPhotoThree.setVisibility(View.VISIBLE);

                ImageLoaderUtils.displaySexImage(resultListThree.getStudentImgUrl() + "", mSeniorPhotoThree, resultListThree.getSex());
                mSeniorCrownThree.setImageResource(R.mipmap.copper_crown);
                mSeniorNameThree.setText(resultListThree.getStudentName());
                mSeniorityPriceThree.setText(resultListThree.getRankPoint() + "");
                mSeniorityActorThree.setText(resultListThree.getHmwkTopTimes() + "");
                resultList.remove(0);

            } else {
                //第三个
                resultListThree = null;
                mSeniorCrownThree.setVisibility(View.GONE);
                mSeniorityPriceThree.setVisibility(View.GONE);
                mSeniorityActorFrameThree.setVisibility(View.GONE);
                mSeniorNameThree.setVisibility(View.GONE);
                mSeniorPhotoThree.setVisibility(View.GONE);
            }

            // 剩下的数据
            seniorityAdapter.setNewData(resultList);

        } else {
            // An empty board hides every header view and clears all three slot fields and the
            // list, so nothing from an earlier period stays tappable.
            mSeniorityPriceOne.setVisibility(View.GONE);
            mSeniorityPriceTwo.setVisibility(View.GONE);
            mSeniorityPriceThree.setVisibility(View.GONE);
            mSeniorityActorFrame.setVisibility(View.GONE);
            mSeniorityActorFrameTwo.setVisibility(View.GONE);
            mSeniorityActorFrameThree.setVisibility(View.GONE);
            mSeniorNameOne.setVisibility(View.GONE);
            mSeniorNameTwo.setVisibility(View.GONE);
            mSeniorNameThree.setVisibility(View.GONE);
            mSeniorCrownOne.setVisibility(View.GONE);
            mSeniorCrownTwo.setVisibility(View.GONE);
            mSeniorCrownThree.setVisibility(View.GONE);
            mSeniorPhotoOne.setVisibility(View.GONE);
            mSeniorPhotoTwo.setVisibility(View.GONE);
            mSeniorPhotoThree.setVisibility(View.GONE);

            resultListOne = null;
            resultListTwo = null;
            resultListThree = null;
            seniorityAdapter.setNewData(null);


        }

    }


    /**
     * The position indexes the adapter data, which leaves out the top three, so position 0 is the
     * fourth-ranked entry.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        SeniorityFragmentBean.PaginationBean.ResultListBean item = (SeniorityFragmentBean.PaginationBean.ResultListBean) adapter.getData().get(position);

        intentDetailsActivity(item.getId());
    }

    /**
     * Returns the activity itself, so calls written as getActivity() get a Context here.
     */
    private Activity getActivity() {
        return this;
    }
}
