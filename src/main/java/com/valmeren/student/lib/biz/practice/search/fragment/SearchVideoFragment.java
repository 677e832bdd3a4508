/*
 * Shows a paged, pull-to-refresh list of video search results for the keyword and course type
 * given at creation, and mirrors like, view and share actions to the presenter. Arguments from
 * getFragment are read in onCreate, initView creates the adapter and then the presenter, and
 * initData sends the first request, which needs that presenter. Replies come back through
 * getVideoList, which fills or extends the list depending on isRefresh, and through
 * getShareSucceed, which bumps the remembered item's share count. The share screen opened depends
 * on isStudent, and videos are released on pause or when a playing row scrolls away outside full
 * screen.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.biz.practice.search.adapter.VideoAdapter;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.event.ShareEvent;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, VideoView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private VideoAdapter mVideoAdapter;
    /**
     * When true, the next reply replaces the list. When false, it is appended. onRefresh and
     * onLoadMore set it before each request.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page sent to the presenter, advanced by onLoadMore and reset by onRefresh.
     */
    private int currentPage = 0;

    /**
     * Set by onItemChildClick; shareEvent reads its id, and ignores a share result before any
     * item tap.
     */
    private VideoBean.PaginationBean.ResultListBean resultListBean;
    private VideoPresenter mPresenter;
    private boolean isStudent;
    private String mkeyWord;

    private String courseTypeId;
    /**
     * Derived in getVideoList from totalRows using integer division by 10.
     */
    private int totalPage;//总页数


    /**
     * The keys stored here are the ones onCreate reads back, so the two must stay in step.
     */
    public static SearchVideoFragment getFragment(boolean isStudent, String courseTypeId, String keyWord) {
        SearchVideoFragment f = new SearchVideoFragment();
        Bundle args = new Bundle();
        args.putBoolean("isStudent",isStudent);
        args.putString("courseTypeId",courseTypeId);
        args.putString("keyWord",keyWord);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null unless the fragment was built through getFragment, and the reads below
        // would then throw.
        Bundle arguments = getArguments();
        isStudent = arguments.getBoolean("isStudent");
        courseTypeId = arguments.getString("courseTypeId");
        mkeyWord = arguments.getString("keyWord");
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Called on the main thread and acts only on successful type-1 shares, the type set in the
     * share bundle below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent shareEvent) {
        int type = shareEvent.getShareType();
        if (type == 1 && shareEvent.isSuccess() && resultListBean != null) {
            mPresenter.masterShareSave(resultListBean.id);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResource() {
        return com.valmeren.student.lib.R.layout.lib_practice_search_result_video_more;
    }

    @Override
    protected void initData() {
        getVideos();
    }

    @Override
    protected void initView() {
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // These static player settings apply to every JZVideoPlayer: landscape in full screen,
        // portrait otherwise, and no saved progress.
        JZVideoPlayer.SAVE_PROGRESS = false;
        initAdapter();
        // Created after the adapter and before initData's first request, which calls through it.
        mPresenter = new VideoPresenter(this, isStudent);
    }

    private void getVideos() {
       // The reply is applied later in getVideoList using the current isRefresh value.
       mPresenter.getVideoList(currentPage, courseTypeId, null, mkeyWord,2);
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mVideoAdapter = new VideoAdapter(com.valmeren.student.lib.R.layout.lib_item_video, null);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(this);
        // Releases all videos when the detached row's player holds the source currently playing,
        // unless the current player is in full screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzvd = view.findViewById(com.valmeren.student.lib.R.id.videoplayer);
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // the item position is appended to the url after '?'
                String mPosition = ((String) url).substring(((String) url).lastIndexOf("?") + 1);
                switch (type) {
                    case JZUserAction.ON_CLICK_START_ICON:
                        masterSave(mPosition);
                        break;
                }
            }
        });
    }

    /**
     * Parses the position, raises the item's viewNum, shows it in the row and reports the view
     * through the presenter. Any exception from parsing, indexing or a missing row view stops the
     * steps that remain.
     */
    public void masterSave(String mPosition) {
        try {
            int position = Integer.parseInt(mPosition);
            List<VideoBean.PaginationBean.ResultListBean> data = mVideoAdapter.getData();
            TextView tv = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, position, com.valmeren.student.lib.R.id.mMaster_look_num_tv);
            VideoBean.PaginationBean.ResultListBean listBean = data.get(position);
            listBean.viewNum++;
            tv.setText(String.valueOf(listBean.viewNum));
            mPresenter.masterSave(listBean.id);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here ends playback whenever the fragment is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Position of the last tapped row. getShareSucceed uses it to find the share count view.
     */
    private int mItemPosition;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        resultListBean = (VideoBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        mItemPosition = position;
        if (view.getId() == com.valmeren.student.lib.R.id.mMaster_like_img) {
            try {
                TextView tvNum = (TextView) adapter.getViewByPosition(mRecyclerView, position, com.valmeren.student.lib.R.id.mMaster_like_num_tv);
                int masterLike = resultListBean.likeNum;
                // For example, likeNum 3 with yesLike true becomes 2 and shows the unliked icon.
                // With yesLike false it becomes 4.
                if (resultListBean.yesLike) {
                    ((ImageView) view).setImageResource(com.valmeren.student.lib.R.mipmap.icon_master_no_like);
                    resultListBean.yesLike = false;
                    masterLike--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ((ImageView) view).setImageResource(com.valmeren.student.lib.R.mipmap.icon_master_like);
                    resultListBean.yesLike = true;
                    masterLike++;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = masterLike;
                tvNum.setText(String.valueOf(masterLike));
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
            bundle.putInt("shareType", 1);
            // Students and teachers get different share screens. Both receive the same bundle.
            if (isStudent) {
                ActivityUtils.openStudentShareActivity(getActivity(), bundle);
            } else {
                ActivityUtils.openTeacherShareActivity(getActivity(), bundle);
            }
        }
    }

    /**
     * For example, totalRows 32 gives totalPage 3, so pages up to 3 are requested. The next call
     * only closes the indicator, and currentPage keeps growing until a refresh resets it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        currentPage++;
        if (currentPage <= totalPage) {
            getVideos();
        }else {
            mRefreshLayout.finishLoadMore(500);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        getVideos();
    }

    /**
     * Both indicators are stopped before the checks so they end on any reply. totalPage is
     * refreshed even when totalRows is zero, and in that case the list is left unchanged.
     */
    @Override
    public void getVideoList(VideoBean bean) {
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (bean == null) {
            return;
        }
        totalPage = bean.pagination.totalRows / 10;
        if (bean.pagination.totalRows == 0) {
            return;
        }
        List<VideoBean.PaginationBean.ResultListBean> resultList = bean.pagination.resultList;
        if (isRefresh) {
            mVideoAdapter.setNewData(resultList);
        } else {
            mVideoAdapter.addData(resultList);
        }
    }

    /**
     * Runs after the presenter confirms masterShareSave. The stored item's shareNum rises by one
     * and its row text is updated. Any failure in the row lookup is swallowed after the count has
     * already changed.
     */
    @Override
    public void getShareSucceed() {
        try {
            TextView tvNum = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, mItemPosition, com.valmeren.student.lib.R.id.mMaster_share_num_tv);
            int masterShareNum = resultListBean.shareNum;
            int shareNum = masterShareNum + 1;
            resultListBean.shareNum = shareNum;
            tvNum.setText(String.valueOf(shareNum));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
