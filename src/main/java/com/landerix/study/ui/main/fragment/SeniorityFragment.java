/*
 * Shows a ranking board for a chosen period. The current user's own entry fills a header row, the
 * first three entries fill a podium, and the remaining entries go into a paged RecyclerView.
 * Pull-to-refresh, load-more, the day/week/month buttons and visibility changes all ask the
 * presenter for a page, and the presenter hands the result back to getRankList. The fields
 * isRefresh, currentPage, totalPage and date are shared across these paths. Each request sets them
 * first, and getRankList reads isRefresh to decide whether to rebuild the podium and list or to
 * append to the list.
 */
package com.landerix.study.ui.main.fragment;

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
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.main.activity.HeroesDetailsActivity;
import com.landerix.study.ui.main.adapter.SeniorityAdapter;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;
import com.landerix.study.ui.main.presenter.SeniorityFragmentPresenter;
import com.landerix.study.ui.main.view.SeniorityFragmentView;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;

import java.util.List;

/**
 * One instance serves as the presenter's view, the refresh and load-more listener, and the list
 * item click listener, so all four callbacks read and write the same paging fields.
 */
public class SeniorityFragment extends BaseMvpFragment<SeniorityFragmentView, SeniorityFragmentPresenter> implements SeniorityFragmentView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mSeniori_photo_img)
    RoundedImageView mSenioriPhotoImg;//头像

    @BindView(R.id.mSeniori_ranking_tv)
    TextView mSenioriRankingTv;//排名

    @BindView(R.id.mSenior_ranking_frame)
    FrameLayout mSeniorRankingFrame;

    @BindView(R.id.mSeniority_name_tv)
    TextView mSeniorityNameTv;//姓名

    @BindView(R.id.mSeniority_price_tv)
    TextView mSeniorityPriceTv;//排行榜分数

    @BindView(R.id.mSeniority_excellent_tv)
    TextView mSeniorityExcellentTv;//优异次数

    @BindView(R.id.mSeniority_time_tv)
    TextView mSeniorityTimeTv;

    @BindView(R.id.mSeniorty_recy)
    RecyclerView mSeniortyRecy;

    @BindView(R.id.mSeniority_day_btn)
    RadioButton mSeniorityDayBtn;//日

    @BindView(R.id.mSeniority_day_month)
    RadioButton mSeniorityDayMonth;//月

    @BindView(R.id.mSeniority_day_week)
    RadioButton mSeniorityDayWeek;//周

    @BindView(R.id.mSeniority_radio_group)
    RadioGroup mSeniorityRadioGroup;//切换

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mSeniority_liner)
    LinearLayout mSeniorityLiner;//排行榜布局

    @BindView(R.id.mSeniority_no_tv)
    TextView mSeniorityNoTv;//暂无排名的提示

    @BindView(R.id.mRela)
    RelativeLayout mRela;

    private SeniorityAdapter seniorityAdapter;
    @BindView(R.id.mSenior_crown_one)
    ImageView mSeniorCrownOne;
    @BindView(R.id.mSenior_name_one)
    TextView mSeniorNameOne;
    @BindView(R.id.mSenior_photo_one)
    RoundedImageView mSeniorPhotoOne;
    @BindView(R.id.mSenior_crown_two)
    ImageView mSeniorCrownTwo;
    @BindView(R.id.mSenior_name_two)
    TextView mSeniorNameTwo;
    @BindView(R.id.mSenior_photo_two)
    RoundedImageView mSeniorPhotoTwo;
    @BindView(R.id.mSenior_crown_three)
    ImageView mSeniorCrownThree;
    @BindView(R.id.mSenior_name_three)
    TextView mSeniorNameThree;
    @BindView(R.id.mSenior_photo_three)
    RoundedImageView mSeniorPhotoThree;
    @BindView(R.id.mFoot_rela)
    LinearLayout mFootRela;//footView

    /**
     * Id of the current user's own entry, copied in setOneselfData. While it is 0, taps on the
     * own-rank row are ignored.
     */
    private int rankId = 0;
    /**
     * When true, the next getRankList result replaces the header, podium and list. When false, it
     * is appended to the list. Every request path sets it before calling the presenter.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based page index sent with each request. Refresh paths reset it to 0 and onLoadMore
     * increments it.
     */
    private int currentPage = 0;
    /**
     * Last page index allowed for load-more, computed as totalRows / 10 with integer division. For
     * example, 25 rows gives 2, so pages 0 to 2 may be requested.
     */
    private int totalPage;
    /**
     * Period key sent with every request: "day", "week" or "month". It starts as "day" and changes
     * only when a period button is tapped.
     */
    private String date = "day";
    @BindView(R.id.mSeniority_actor_frame)
    FrameLayout mSeniorityActorFrame;
    @BindView(R.id.mSeniority_actor_frame_two)
    FrameLayout mSeniorityActorFrameTwo;
    @BindView(R.id.mSeniority_actor_frame_three)
    FrameLayout mSeniorityActorFrameThree;
    @BindView(R.id.mSeniority_actor_one)
    TextView mSeniorityActorOe;
    @BindView(R.id.mSeniority_actor_two)
    TextView mSeniorityActorTwo;
    @BindView(R.id.mSeniority_actor_three)
    TextView mSeniorityActorThree;
    @BindView(R.id.mSeniority_one_rela)
    RelativeLayout mSeniorityOneRela;
    @BindView(R.id.mSeniority_two_rela)
    RelativeLayout mSeniorityTwoRela;
    @BindView(R.id.mSeniority_three_rela)
    RelativeLayout mSeniorityThreeRela;
    @BindView(R.id.mSeniority_price_one)
    TextView mSeniorityPriceOne;
    @BindView(R.id.mSeniority_price_two)
    TextView mSeniorityPriceTwo;
    @BindView(R.id.mSeniority_price_three)
    TextView mSeniorityPriceThree;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seniority;
    }

    @Override
    protected SeniorityFragmentPresenter createPresenter() {
        return new SeniorityFragmentPresenter();
    }

    /**
     * The adapter must exist before autoRefresh, because the refresh result is written into
     * seniorityAdapter. autoRefresh fires onRefresh, which makes the first request for page 0.
     */
    @Override
    protected void initView() {
        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setHeaderHeight(50);
        mRefreshLayout.setFooterHeight(50);
        // Stops load-more from triggering while the list is too short to fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    /**
     * Podium entries for ranks one, two and three, set by setHotsaleData. A slot holds null when
     * the result had too few entries, and taps on that slot then do nothing.
     */
    private SeniorityFragmentBean.PaginationBean.ResultListBean resultListOne;
    private SeniorityFragmentBean.PaginationBean.ResultListBean resultListTwo;
    private SeniorityFragmentBean.PaginationBean.ResultListBean resultListThree;

    /**
     * Runs both when the fragment is hidden and when it is shown. A non-empty "refresh" cache
     * value takes the visible route: clear the list and play the pull-to-refresh animation.
     * Otherwise page 0 is fetched quietly for the current period.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!TextUtils.isEmpty(SharePCach.loadStringCach("refresh"))) {
            // Clears the list first so old rows are not shown while the new request runs.
            seniorityAdapter.setNewData(null);
            mRefreshLayout.autoRefresh();
            // Resets the flag, so the next visibility change takes the quiet reload path unless
            // something stores the flag again.
            SharePCach.saveStringCach("refresh", null);
        } else {
            isRefresh = true;
            currentPage = 0;
            mPresenter.rankList(currentPage, date);
        }
    }

    /**
     * Creates the adapter with no data and a vertical layout. Rows appear only after
     * setHotsaleData or addData.
     */
    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mSeniortyRecy.setLayoutManager(manager);
        seniorityAdapter = new SeniorityAdapter(R.layout.item_seniority, null);
        mSeniortyRecy.setAdapter(seniorityAdapter);
        seniorityAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.mSeniority_liner, R.id.mSeniority_day_btn, R.id.mSeniority_day_month, R.id.mSeniority_day_week, R.id.mSeniority_one_rela, R.id.mSeniority_two_rela, R.id.mSeniority_three_rela})
    public void onClick(View view) {
        switch (view.getId()) {
            // The own-rank row opens details for rankId, and does nothing when no own entry with
            // an id was received.
            case R.id.mSeniority_liner://自己
                if (rankId == 0) {
                    return;
                }
                intentDetailsActivity(rankId);
                break;
            // Each period button stores its key, then reloads from page 0. The request is sent
            // even without a network; checkNet only adds a warning toast.
            case R.id.mSeniority_day_btn:
                date = "day";
                refresh();
                checkNet();
                break;
            case R.id.mSeniority_day_month:
                date = "month";
                refresh();
                checkNet();
                break;
            case R.id.mSeniority_day_week:
                date = "week";
                refresh();
                checkNet();
                break;

            // Podium taps open details for the entry shown in that slot. A null slot means that
            // position is empty.
            case R.id.mSeniority_one_rela:
                if (resultListOne == null) {
                    return;
                }
                intentDetailsActivity(resultListOne.getId());
                break;
            case R.id.mSeniority_two_rela:
                if (resultListTwo == null) {
                    return;
                }
                intentDetailsActivity(resultListTwo.getId());
                break;
            case R.id.mSeniority_three_rela:
                if (resultListThree == null) {
                    return;
                }
                intentDetailsActivity(resultListThree.getId());
                break;
        }
    }

    /**
     * Passes the entry id under the key "id" to HeroesDetailsActivity.
     */
    private void intentDetailsActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        startActivity(HeroesDetailsActivity.class, bundle);
    }

    /**
     * Shows the loading dialog, which hideProgress dismisses. It then resets paging to page 0,
     * empties the list, and requests the first page for the current date key.
     */
    private void refresh() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", false);
        isRefresh = true;
        currentPage = 0;
        seniorityAdapter.setNewData(null);
        mPresenter.rankList(currentPage, date);
    }

    /**
     * Only warns. It does not stop or retry the request made just before.
     */
    private void checkNet() {
        if (!NetUtils.hasNetwork(getActivity())) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "请检查网络状态！");
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Dismisses the loading dialog that refresh opened.
     */
    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();

    }

    /**
     * Receives a page from the presenter. It ends both the refresh and load-more indicators,
     * whichever one was running, and updates totalPage from the row count.
     */
    @Override
    public void getRankList(SeniorityFragmentBean bean) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        totalPage = bean.getPagination().getTotalRows() / 10;
        List<SeniorityFragmentBean.PaginationBean.ResultListBean> resultList = bean.getPagination().getResultList();
        // With a null result list, nothing is redrawn, so the header, podium and list keep their
        // previous contents.
        if (resultList == null) {
            return;
        }
        // A first page rebuilds the own-rank header and the podium, and the podium step also
        // replaces the list. A later page only appends its rows.
        if (isRefresh) {
            setOneselfData(bean);
            setHotsaleData(resultList);
        } else {
            seniorityAdapter.addData(resultList);
        }
    }

    /**
     * The page is incremented before the check. For example, with totalPage 2 and currentPage 2,
     * the value becomes 3, which exceeds 2, so no request is made and the footer closes after a
     * 500 ms delay. The index stays at 3 until a refresh path sets it back to 0.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        isRefresh = false;
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.loadMoreRankList(currentPage, date);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * Pull-to-refresh handler that restarts paging at page 0 for the current period.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.rankList(currentPage, date);
    }

    /**
     * Fills the own-rank header from the pagination's example entry. With no example, the row and
     * rank badge are hidden, the no-rank hint is shown, and the period text is cleared. An id of 0
     * or below also hides the row, but the period name is still shown.
     */
    private void setOneselfData(SeniorityFragmentBean bean) {
        if (bean.getPagination().getExample() != null) {
            // Assigned before the id check, so an id of 0 or below keeps own-row taps disabled.
            rankId = bean.getPagination().getExample().getId();
            if (bean.getPagination().getExample().getId() > 0) {
                mSeniorityLiner.setVisibility(View.VISIBLE);
                mSeniorRankingFrame.setVisibility(View.VISIBLE);
                mSeniorityNoTv.setVisibility(View.GONE);
                // The rank text is parsed as an integer and capped for display. For example,
                // "1250" shows as "999" and "37" shows as "37". A non-numeric value makes parseInt
                // throw NumberFormatException.
                if (!TextUtils.isEmpty(bean.getPagination().getExample().getRankSort())) {
                    if (Integer.parseInt(bean.getPagination().getExample().getRankSort()) > 999) {
                        mSenioriRankingTv.setText("999");
                    } else {
                        mSenioriRankingTv.setText(bean.getPagination().getExample().getRankSort());
                    }
                }
                ImageLoaderUtils.displaySexImage(bean.getPagination().getExample().getStudentImgUrl() + "", mSenioriPhotoImg, bean.getPagination().getExample().getSex());
                mSeniorityNameTv.setText(bean.getPagination().getExample().getStudentName());
                mSeniorityPriceTv.setText(bean.getPagination().getExample().getRankPoint());
                mSeniorityExcellentTv.setText(bean.getPagination().getExample().getHmwkTopTimes() + "");
            } else {
                mSeniorityLiner.setVisibility(View.GONE);
                mSeniorRankingFrame.setVisibility(View.GONE);
                mSeniorityNoTv.setVisibility(View.VISIBLE);
            }
            mSeniorityTimeTv.setText(bean.getPagination().getExample().getRankName());
        } else {
            mSeniorityTimeTv.setText("");
            mSeniorityLiner.setVisibility(View.GONE);
            mSeniorRankingFrame.setVisibility(View.GONE);
            mSeniorityNoTv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Consumes up to three entries from the front of the list for the podium, and gives whatever
     * remains to the adapter. For example, five entries fill all three slots and leave two list
     * rows. Two entries fill slots one and two, hide slot three, and leave the list empty. A null
     * or empty list clears all slots and the adapter.
     */
    private void setHotsaleData(List<SeniorityFragmentBean.PaginationBean.ResultListBean> list) {

        if (list != null && list.size() > 0) {
            resultListOne = list.get(0);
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
            // Removes the entry from the passed list itself, so each following get(0) reads the
            // next rank.
            list.remove(0);
            if (list.size() > 0) {
                resultListTwo = list.get(0);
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
                list.remove(0);
            } else {
                // The slot is set to null together with hiding its views, so a tap on it is
                // ignored.
                resultListTwo = null;
                mSeniorCrownTwo.setVisibility(View.GONE);
                mSeniorityPriceTwo.setVisibility(View.GONE);
                mSeniorityActorFrameTwo.setVisibility(View.GONE);
                mSeniorNameTwo.setVisibility(View.GONE);
                mSeniorPhotoTwo.setVisibility(View.GONE);
            }

            if (list.size() > 0) {
                resultListThree = list.get(0);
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
                list.remove(0);
            } else {
                resultListThree = null;
                mSeniorCrownThree.setVisibility(View.GONE);
                mSeniorityPriceThree.setVisibility(View.GONE);
                mSeniorityActorFrameThree.setVisibility(View.GONE);
                mSeniorNameThree.setVisibility(View.GONE);
                mSeniorPhotoThree.setVisibility(View.GONE);
            }

            // The remainder starts at rank four, so adapter positions are offset by three from the
            // ranking.
            seniorityAdapter.setNewData(list);

        } else {
            // Nothing to show: all podium slots, their views and the list are cleared together.
            resultListOne = null;
            resultListTwo = null;
            resultListThree = null;
            seniorityAdapter.setNewData(null);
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
        }


    }

    /**
     * The position indexes the adapter's data, which holds only entries after the podium, so
     * position 0 is rank four on a first page.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        intentDetailsActivity(((SeniorityFragmentBean.PaginationBean.ResultListBean) adapter.getData().get(position)).getId());
    }
}
