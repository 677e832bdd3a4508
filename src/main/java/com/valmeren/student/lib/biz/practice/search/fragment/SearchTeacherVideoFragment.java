/*
 * Shows a paged, pull-to-refresh list of teacher video search results and keeps each item's like,
 * view and share counts in step with the presenter. getFragment stores the arguments, onCreate
 * reads them back, initView builds the adapter and presenter, and initData requests the first
 * page. getVideos needs mPresenter, so initView must run before initData. The presenter answers
 * through getVideoList and getShareSucceed, and currentPage, totalPage and isRefresh decide
 * whether a reply replaces or extends the list. The tapped item and its position are kept so that
 * a later share result can update that row.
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

public class SearchTeacherVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, VideoView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private VideoAdapter mVideoAdapter;
    /**
     * True makes the next getVideoList reply replace the adapter data, and false makes it append.
     * It starts false, so the first page is appended to the empty list.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page index sent with each request. onLoadMore increments it, and onRefresh and
     * videoSearch reset it to 0.
     */
    private int currentPage = 0;

    /**
     * The item tapped most recently in onItemChildClick. shareEvent and getShareSucceed read it
     * after the share screen returns.
     */
    private VideoBean.PaginationBean.ResultListBean resultListBean;
    private VideoPresenter mPresenter;
    private boolean isStudent;

    private String courseTypeId;
    private String mSearchContent;
    private boolean mIsQuMu;

    /**
     * Set in getVideoList as totalRows / 10 using integer division. onLoadMore stops requesting
     * once currentPage passes it.
     */
    private int totalPage;//总页数

    /**
     * The bundle keys written here must match the ones onCreate reads.
     */
    public static SearchTeacherVideoFragment getFragment(boolean isStudent, String courseTypeId, String keyword) {
        SearchTeacherVideoFragment f = new SearchTeacherVideoFragment();
        Bundle args = new Bundle();
        args.putBoolean("isStudent",isStudent);
        args.putString("courseTypeId",courseTypeId);
        args.putString("keyWord",keyword);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for an instance not built through getFragment, and the reads below
        // would then throw.
        Bundle aBefore = getArguments();
        isStudent = aBefore.getBoolean("isStudent");
        courseTypeId = aBefore.getString("courseTypeId");
        mSearchContent = aBefore.getString("keyWord");
        // Registration here is paired with unregister in onDestroy, so the bus stops delivering
        // events once the fragment is gone.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and reacts only to successful shares of type 1, the type
     * onItemChildClick puts in the share bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent shareEvent) {
        int type = shareEvent.getShareType();
        if (type == 1 && shareEvent.isSuccess()) {
            // Sends id -1 when no item has been tapped yet.
            mPresenter.masterShareSave(resultListBean!=null?resultListBean.id:-1);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutResource() {
        return com.valmeren.student.lib.R.layout.lib_practice_search_result_video_more_teacher;
    }

    @Override
    protected void initData() {
        getVideos();
    }

    @Override
    protected void initView() {
        // These JZVideoPlayer fields are static, so the settings apply to every player, not only
        // to this list.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        initAdapter();
        mPresenter = new VideoPresenter(this, isStudent);
    }

    private void getVideos() {
       // The reply arrives later in getVideoList. It applies to whichever page currentPage held
       // when the request was sent.
       mPresenter.getVideoList(currentPage, courseTypeId, null, mSearchContent,2);
    }

    /**
     * Starts a new search: the list is cleared first so old results are not shown with the new
     * query. currentPage is reset to 0 and isRefresh is not, so results fill the cleared list
     * from the first page.
     */
    public void videoSearch(String searchContent, boolean isQuMu) {
        mSearchContent = searchContent;
        mIsQuMu = isQuMu;
        currentPage = 0;
        if (mVideoAdapter!=null) {
            mVideoAdapter.setNewData(null);
        }
        getVideos();
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mVideoAdapter = new VideoAdapter(com.valmeren.student.lib.R.layout.lib_item_video_teacher, null);
        mVideoAdapter.setStudent(false);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(this);
        // When a row scrolls off screen and its player holds the source now playing, all videos
        // are released. Playback in full screen is left running because the row leaving the list
        // does not affect it.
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
     * Counts a view for the item at the given position. It parses the position, raises viewNum on
     * the item and in its row, and then reports the view to the presenter. An exception at any
     * step, such as a non-numeric position, an index out of range or a missing row view, skips the
     * remaining steps, including the presenter call.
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
        // Stops any playing video when the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Adapter position of the last tapped item. getShareSucceed uses it to find that row's share
     * count view.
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
                // For example, likeNum 5 with yesLike true becomes 4 with the unliked icon. With
                // yesLike false it becomes 6.
                if (resultListBean.yesLike) {
                    ((ImageView) view).setImageResource(com.valmeren.student.lib.R.drawable.icon_master_no_like_teacher);
                    resultListBean.yesLike = false;
                    masterLike--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ((ImageView) view).setImageResource(com.valmeren.student.lib.R.drawable.icon_master_like_teacher);
                    resultListBean.yesLike = true;
                    masterLike++;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = masterLike;
                tvNum.setText(String.valueOf(masterLike));
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {//分享
            Bundle bundle = new Bundle();
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
            // Type 1 is the value shareEvent checks when the share result comes back.
            bundle.putInt("shareType", 1);
            ActivityUtils.openTeacherShareActivity(getActivity(), bundle);
        }
    }

    /**
     * For example, totalRows 25 gives totalPage 2, so pages 0, 1 and 2 are requested. At
     * currentPage 3 no request is made and only the loading indicator is closed. currentPage stays
     * past the limit until onRefresh resets it.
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
        // Setting isRefresh makes the page-0 reply replace the list instead of appending to it.
        isRefresh = true;
        currentPage = 0;
        getVideos();
    }

    /**
     * Both indicators are closed first so they end even when the reply is null or empty. totalPage
     * is updated before the zero check, and a reply with zero rows leaves the adapter unchanged.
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
     * Presenter callback after masterShareSave. It adds one to the stored item's shareNum and
     * shows it in the row at mItemPosition. If the view lookup fails, the catch swallows the error
     * after the stored count has already changed.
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
