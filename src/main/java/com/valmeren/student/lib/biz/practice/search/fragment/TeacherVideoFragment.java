/*
 * Shows videos in a list with pull-to-refresh and load-more, and gets its data through
 * VideoPresenter, which calls back into this fragment as VideoView (getVideoList,
 * getShareSucceed). currentPage, totalPage and isRefresh decide which page is requested and
 * whether results replace or extend the list. Row buttons update likes locally and through the
 * presenter, or open a share screen. A successful type-1 ShareEvent then reports the share for the
 * last clicked row. initView configures the global JZVideoPlayer settings and creates mPresenter,
 * which getVideos needs, so initView must run before initData.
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
import com.valmeren.student.lib.biz.JZExoPlayer;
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

public class TeacherVideoFragment extends BaseFragment implements
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, VideoView {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int textbookId;
    private String courseTypeId;
    private VideoAdapter mVideoAdapter;
    /**
     * True for pull-to-refresh and false for load-more; getVideoList reads it to choose setNewData
     * or addData.
     */
    private boolean isRefresh = false;
    // 用来分页
    private int currentPage = 0;
    /**
     * Set by getVideoList from totalRows / 10; it is the last page index that onLoadMore will
     * request.
     */
    private int totalPage;
    private boolean isStudent;
    private VideoPresenter mPresenter;
    private String mSearchContent;
    private String keyWord;
    private boolean mIsQuMu;
    /**
     * mItemPosition and resultListBean hold the last clicked row, so later share callbacks update
     * that same row.
     */
    private int mItemPosition;
    private VideoBean.PaginationBean.ResultListBean resultListBean;

    /**
     * The keyWord argument becomes the initial mSearchContent; the bundle keys must match those
     * read in onCreate.
     */
    public static TeacherVideoFragment getFragment(int bookId, boolean isStudent, String courseTypeId, String keyWord) {
        TeacherVideoFragment fragment = new TeacherVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tbid", bookId);
        bundle.putBoolean("isStudent", isStudent);
        bundle.putString("courseTypeId", courseTypeId);
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        textbookId = arguments.getInt("tbid");
        isStudent = arguments.getBoolean("isStudent");
        courseTypeId = arguments.getString("courseTypeId");
        mSearchContent = arguments.getString("keyWord");
        // Registration here is paired with unregister in onDestroy, so events arrive for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent shareEvent) {
      // Only successful shares of type 1 are reported, with id -1 when no row has been clicked
      // yet.
      if (shareEvent.getShareType() == 1){
          if (shareEvent.isSuccess()){
              mPresenter.masterShareSave(resultListBean != null? resultListBean.id : -1);
          }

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
        // These settings are static on JZVideoPlayer, so they apply to every player in the
        // process.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;  //横向全屏
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;  //竖屏
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayer.setMediaInterface(new JZExoPlayer());
        initAdapter();
        mPresenter = new VideoPresenter(this, isStudent);
    }

    private void getVideos() {
        // Sends the current page, the type, the textbook id as text and the search text, with mode
        // 2 when mIsQuMu is set and 1 otherwise.
        mPresenter.getVideoList(currentPage, courseTypeId, String.valueOf(textbookId), mSearchContent, mIsQuMu ? 2 : 1);
    }

    /**
     * 老师专属查询（作品查询）
     */
    public void videoSearch(String content, boolean qumu) {
        this.mSearchContent = content;
        this.mIsQuMu = qumu;
        // The list is emptied first; SmartRefreshLayout's autoRefresh then calls onRefresh, which
        // reloads page 0.
        if (mVideoAdapter != null) {
            mVideoAdapter.setNewData(null);
        }
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mVideoAdapter = new VideoAdapter(com.valmeren.student.lib.R.layout.lib_item_video_teacher, null);
        // The adapter is always in non-student mode here, while isStudent is passed only to the
        // presenter.
        mVideoAdapter.setStudent(false);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemChildClickListener(this);
        //当视频正在播放的时候滑出屏幕之外，释放播放器
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer videoPlayer = (JZVideoPlayer) view.findViewById(com.valmeren.student.lib.R.id.videoplayer);
                if (videoPlayer == null) {
                    return;
                }
                //表示此视频正在播放
                if (JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    //非全屏
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        // The hook is static and casts url to String, reading the text after the last '?' as the
        // adapter position. For example, "a.mp4?3" gives "3"; with no '?', lastIndexOf returns -1
        // and the whole string is used.
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                String data = (String) url;
                String substring = data.substring(data.lastIndexOf("?") + 1);
                if (type == JZUserAction.ON_CLICK_START_ICON){//开始播放的时候调用
                    masterSave(substring);
                }
            }
        });
    }

    /**
     * Parses the position, adds 1 to the row's viewNum and its on-screen count, then reports the
     * id. Any failure (a non-numeric position, an index out of range, or a row not on screen) is
     * caught and dropped.
     */
    public void masterSave(String position) {
        try {
            List<VideoBean.PaginationBean.ResultListBean> resultList1 = mVideoAdapter.getData();
            TextView viewByPosition1 = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView,
                    Integer.parseInt(position), com.valmeren.student.lib.R.id.mMaster_look_num_tv);
            VideoBean.PaginationBean.ResultListBean resultList = resultList1.get(Integer.parseInt(position));
            resultList.viewNum += 1;
            viewByPosition1.setText(String.valueOf(resultList.viewNum));
            mPresenter.masterSave(resultList.id);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player stops playback whenever the fragment is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before branching because shareEvent and getShareSucceed act on this row later.
        resultListBean = (VideoBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        mItemPosition = position;
        TextView likeCount;
        if (view.getId() == com.valmeren.student.lib.R.id.mMaster_like_img) {
            try {
                likeCount = (TextView) adapter.getViewByPosition(mRecyclerView, position, com.valmeren.student.lib.R.id.mMaster_like_num_tv);
                int likeNum = resultListBean.likeNum;
                // Toggles the like state locally before the presenter call, so 7 likes drop to 6
                // when already liked and rise to 8 when not.
                if (resultListBean.yesLike){
                    ((ImageView) view).setImageResource(com.valmeren.student.lib.R.drawable.icon_master_no_like_teacher);
                    resultListBean.yesLike = false;
                    likeNum--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ((ImageView) view).setImageResource(com.valmeren.student.lib.R.drawable.icon_master_like_teacher);
                    resultListBean.yesLike = true;
                    likeNum++;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = likeNum;
                likeCount.setText(String.valueOf(likeNum));
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {
            // Any other child view opens the share screen with shareType 1, the same type
            // shareEvent accepts.
            Bundle bundle = new Bundle();
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
            bundle.putInt("shareType", 1);
            ActivityUtils.openTeacherShareActivity(getActivity(), bundle);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // The page is advanced before the check. With totalRows 25, totalPage is 2, so pages 0, 1
        // and 2 are requested; asking for page 3 only closes the load-more indicator.
        currentPage = currentPage + 1;
        if (currentPage <= totalPage) {
            getVideos();
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // A refresh restarts at page 0 and marks the result to replace the list.
        currentPage = 0;
        getVideos();
    }

    @Override
    public void getVideoList(VideoBean videoBean) {
        // Both indicators are closed with a 500 ms delay whichever one started the request.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (videoBean == null) return;
        // Integer division gives the last page index, so 30 rows give 3. With 0 rows the adapter
        // is left as it is, and only videoSearch clears it beforehand.
        totalPage = videoBean.pagination.totalRows / 10;
        if (videoBean.pagination.totalRows == 0) {
            return;
        }
        List<VideoBean.PaginationBean.ResultListBean> resultList = videoBean.pagination.resultList;
        if (isRefresh) {
            mVideoAdapter.setNewData(resultList);
        } else {
            mVideoAdapter.addData(resultList);
        }
    }

    @Override
    public void getShareSucceed() {
        try {
            TextView shareCount = (TextView) mVideoAdapter.getViewByPosition(mRecyclerView, mItemPosition, com.valmeren.student.lib.R.id.mMaster_share_num_tv);
            int shareNum = resultListBean.shareNum + 1;
            resultListBean.shareNum = shareNum;
            shareCount.setText(String.valueOf(shareNum));
        } catch (Exception e) {
            e.getStackTrace();
        }


    }
}
