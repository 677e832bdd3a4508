/*
 * Shows a paged, searchable list of videos with inline players, and lets the user like, share and
 * count views of each item. The fragment reads its textbook, course type, keyword and role from
 * its arguments, builds a VideoPresenter, and asks it for pages. Results come back through the
 * VideoView callbacks getVideoList and getShareSucceed. A search header sits above the rows, so
 * adapter positions and data indexes differ by one, and every row lookup adds or subtracts one. A
 * share is a round trip: the tapped item is kept in fields, a ShareEvent from the bus triggers the
 * server call, and the presenter's success callback raises that item's share count.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.biz.JZExoPlayer;
import com.valmeren.student.lib.biz.practice.search.adapter.VideoAdapter;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.event.ShareEvent;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements VideoView so the presenter can call back, and acts at once as the refresh, load-more,
 * row-child and header click listener.
 */
public class VideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,VideoView,View.OnClickListener {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private VideoAdapter mVideoAdapter;

    /**
     * True while the current request is a pull-to-refresh, so the result replaces the list instead
     * of being appended.
     */
    private boolean  isRefresh = false;

    /**
     * Data index of the last tapped row; getShareSucceed adds one to it to reach the row's adapter
     * position past the header.
     */
    private int mItemPosition;

    /**
     * Zero-based page index; the presenter turns it into a row offset of currentPage times ten.
     */
    private int currentPage = 0;

    /**
     * Highest page index worth requesting, set from the row total in getVideoList.
     */
    private int totalPage;

    private VideoPresenter mPresenter;
    private int textbookId;
    /**
     * Search mode: false searches by page number (key type 1), true searches by track (key type
     * 2); set by the header's type picker.
     */
    private boolean isQuMu = false;
    private String mkeyWord;
    private boolean isStudent;
    private String courseTypeId;
    /**
     * Item from the last row tap; shareEvent and getShareSucceed act on it after the share screen
     * returns.
     */
    private VideoBean.PaginationBean.ResultListBean resultListBean;

    /**
     * Packs the arguments under the keys that onCreate reads back, so the keys in the two methods
     * must stay in step.
     */
    public static VideoFragment getFragment(int textbookId,boolean isStudent,String courseTypeId,String mkeyWord) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tbid", textbookId);
        bundle.putBoolean("isStudent", isStudent);
        bundle.putString("courseTypeId", courseTypeId);
        bundle.putString("keyWord", mkeyWord);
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
        mkeyWord = arguments.getString("keyWord");
        // Registered here and unregistered in onDestroy, so the fragment receives ShareEvent for
        // its whole lifetime, even while paused.
        EventBus.getDefault().register(VideoFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        // Type 1 is the share type that onItemChildClick puts in its bundle; a successful share is
        // then saved on the server for the kept item, and the presenter's reply updates the count.
        if(event.getShareType()==1){
            if (event.isSuccess() && resultListBean != null){
                mPresenter.masterShareSave(resultListBean.id);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep holding this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(VideoFragment.this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_video_more;
    }

    @Override
    protected void initData() {
        // Needs mPresenter, which initView creates.
        getVideos();
    }

    @Override
    protected void initView() {
        // These are JZVideoPlayer statics, so they apply to every player from here on: full screen
        // is landscape, inline is portrait, playback position is not saved, and JZExoPlayer
        // becomes the media backend.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayer.setMediaInterface(new JZExoPlayer());

        // The adapter must exist before addRvHeader runs and before any result arrives.
        initAdapter();

        mPresenter = new VideoPresenter(this,isStudent);
    }

    private void getVideos() {
        // Sends key type 2 in track mode and 1 in page-number mode; for example, page 3 asks for
        // rows starting at offset 30.
        mPresenter.getVideoList(currentPage,courseTypeId,String.valueOf(textbookId),mkeyWord,isQuMu?2:1);
    }

    private void initAdapter() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Starts empty; rows come only from getVideoList.
        mVideoAdapter = new VideoAdapter(R.layout.lib_item_video, null);
        mRecyclerView.setAdapter(mVideoAdapter);
        // The header holding the search box and type picker takes adapter position 0, which is why
        // row lookups elsewhere shift by one.
        addRvHeader();
        mVideoAdapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzVideoPlayer = view.findViewById(R.id.videoplayer);
                // When the row scrolling off screen holds the video now playing, all playback is
                // stopped, unless the current player is in full screen.
                if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        // Static hook that receives player events. The text after the last '?' in the URL is taken
        // as the row's adapter position, so "...mp4?3" gives row 3 and data index 2; only event
        // type 0 counts a view.
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                String itemUrl=(String)url;
                // If the URL has no '?', lastIndexOf gives -1 and the whole URL is kept, which
                // then fails to parse in masterSave.
                String substring = itemUrl.substring(itemUrl.lastIndexOf("?")+1);
                if (type==0){
                    masterSave(substring);
                }
            }
        });

    }

    private TextView ivSearchType;
    private TextView ivSearchTypeYeMa;
    private EditText etSearch;
    private View viewSplitLine;
    private LinearLayout llSearchType;
    private void addRvHeader(){
        // Inflated with the list as parent but not attached, so the adapter can add it as a header
        // with matching layout params.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_video_head_view, mRecyclerView, false);
        ivSearchType = (TextView) view.findViewById(R.id.ivSearchType);
        ivSearchTypeYeMa = (TextView) view.findViewById(R.id.ivSearchTypeYeMa);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        viewSplitLine= view.findViewById(R.id.viewSplitLine);
        llSearchType= view.findViewById(R.id.llSearchType);
        ivSearchType.setOnClickListener(this);
        ivSearchTypeYeMa.setOnClickListener(this);
        mVideoAdapter.addHeaderView(view);
        // A search runs only from the keyboard's search action: it stores the keyword, clears the
        // list so stale rows do not show, and autoRefresh goes through onRefresh to fetch page 0
        // in the current mode.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtils.hideSoftInput(getActivity());
                        mkeyWord=etSearch.getText().toString();
                        mVideoAdapter.setNewData(null);
                        mRefreshLayout.autoRefresh();
                        break;
                }
                // Returning true consumes every editor action, not just search.
                return true;
            }
        });

    }

    /**
     * 播放时增加观看次数，substring 为列表中的位置（含头部）
     */
    public void masterSave(String substring) {
        // Any exception ends the method, such as a suffix that is not a number, an index out of
        // range, or a row with no view. Steps after the failing one are skipped, including the
        // server report.
        try {
            int i = Integer.parseInt(substring);
            List<VideoBean.PaginationBean.ResultListBean> data = mVideoAdapter.getData();
            TextView view1 = (TextView)mVideoAdapter.getViewByPosition(mRecyclerView,
                    i,R.id.mMaster_look_num_tv);
            // Subtracts one because the URL carries the adapter position, which counts the header.
            VideoBean.PaginationBean.ResultListBean resultListBean = data.get(i - 1);
            // The count is raised locally before the server call, so the label changes without
            // waiting for a reply.
            resultListBean.viewNum++;
            view1.setText(String.valueOf(resultListBean.viewNum));
            mPresenter.masterSave(resultListBean.id);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here position is the data index; the tapped item and its index are kept for the share
        // round trip.
        resultListBean = (VideoBean.PaginationBean.ResultListBean)adapter.getData().get(position);
        mItemPosition = position;
        if (view.getId() == R.id.mMaster_like_img) {
            //点赞
            try {
                // Adds one to turn the data index into the adapter position past the header; for
                // example, the first row has data index 0 and adapter position 1.
                TextView view1 = (TextView)adapter.getViewByPosition(mRecyclerView,position+1,R.id.mMaster_like_num_tv);
                int likeNum = resultListBean.likeNum;
                // Toggles at once: the icon, flag and count change and the server is told, and
                // nothing is rolled back if the request fails.
                if (resultListBean.yesLike) {
                    //取消喜欢
                    ((ImageView) view).setImageResource(R.mipmap.icon_master_no_like);
                    resultListBean.yesLike = false;
                    likeNum--;
                    mPresenter.masterLike(resultListBean.id,false);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.icon_master_like);
                    resultListBean.yesLike = true;
                    likeNum++;
                    mPresenter.masterLike(resultListBean.id,true);
                }
                resultListBean.likeNum = likeNum;
                view1.setText(String.valueOf(likeNum));
            } catch (Exception e) {
                e.getStackTrace();
            }
        }else{
            //分享
            Bundle bundle = new Bundle();
            // Any child click other than the like icon opens the share screen. shareType 1 is the
            // value shareEvent filters on, and the count is raised only after the presenter
            // confirms the save.
            bundle.putInt("songId", resultListBean.id);
            bundle.putString("songName", resultListBean.fileName);
            bundle.putString("singerName", resultListBean.masterName);
            bundle.putInt("shareType", 1);
            // Students and teachers have separate share screens.
            if (isStudent) {
                ActivityUtils.openStudentShareActivity(getActivity(), bundle);
            }else{
                ActivityUtils.openTeacherShareActivity(getActivity(), bundle);
            }
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage grows even past the last page; onRefresh resets it to 0.
        isRefresh = false;
        currentPage++;
        // Example: totalRows 25 gives totalPage 2, so pages 0, 1 and 2 (offsets 0, 10 and 20) are
        // fetched, and a further pull just closes the spinner.
        if (currentPage <= totalPage) {
            getVideos();
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        getVideos();
    }

    @Override
    public void getVideoList(VideoBean videoBean) {
        // Both spinners are closed on every reply, errors included, because one callback serves
        // both refresh and load more.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        // Null means the request failed, so the list stays as it is.
        if (videoBean==null){
            return;
        }
        // Integer division: 30 rows give totalPage 3, so page 3 at offset 30 is still requested.
        totalPage=videoBean.pagination.totalRows/10;
        // An empty result leaves the adapter untouched; a keyword search has already emptied it
        // before refreshing.
        if (videoBean.pagination.totalRows==0){
            return;
        }
        List<VideoBean.PaginationBean.ResultListBean> resultListBeans = videoBean.pagination.resultList;
        // A refresh replaces the rows; load more appends the next page.
        if (isRefresh) {
            mVideoAdapter.setNewData(resultListBeans);
        } else {
            mVideoAdapter.addData(resultListBeans);
        }
    }

    @Override
    public void getShareSucceed() {
        // Works on the item and index kept from the last row tap, with +1 to skip the header. If
        // that row has no view right now, setText throws and the catch leaves only the stored
        // count raised.
        try {
            TextView view1 = (TextView)mVideoAdapter.getViewByPosition(mRecyclerView,mItemPosition+1
                    ,R.id.mMaster_share_num_tv);
            resultListBean.shareNum++;
            view1.setText(String.valueOf(resultListBean.shareNum));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first header button doubles as the picker toggle. With the dropdown open, it selects
        // page-number mode and closes the dropdown; with it closed, it opens the dropdown and
        // ticks the current mode.
        if (id==R.id.ivSearchType){
            KeyboardUtils.hideSoftInput(getActivity());
            if (ivSearchTypeYeMa.getVisibility()==View.VISIBLE){
                isQuMu = false;
                // Page-number mode takes digits only, and the old text is cleared since it may not
                // fit the new mode. Switching mode does not search again; the next keyboard search
                // does.
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                etSearch.setText("");
                ivSearchType.setText("页码");
                ivSearchTypeYeMa.setVisibility(View.GONE);
                viewSplitLine.setVisibility(View.GONE);
                ivSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icondropdown, 0);
                ivSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
                llSearchType.setBackgroundResource(0);
                return;
            }
            // When the dropdown is open, the first entry is labelled page number and the check
            // icons show which mode is active.
            ivSearchType.setText("页码");
            llSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
            ivSearchType.setBackgroundResource(0);
            if(!isQuMu){
                ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
            }else{
                ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
            }
            ivSearchTypeYeMa.setVisibility(View.VISIBLE);
            viewSplitLine.setVisibility(View.VISIBLE);
        }else if(id==R.id.ivSearchTypeYeMa){
            // Picking the second entry selects track mode with free text input, closes the
            // dropdown and labels the button with the track name.
            isQuMu = true;
            etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
            etSearch.setText("");
            ivSearchTypeYeMa.setVisibility(View.GONE);
            viewSplitLine.setVisibility(View.GONE);
            ivSearchType.setText("曲目");
            ivSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icondropdown, 0);
            llSearchType.setBackgroundResource(0);
            ivSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
        }
    }
}
