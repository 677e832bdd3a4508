/*
 * Shows a paged, searchable list of video rows that can be liked, shared and counted as viewed,
 * and acts as the view half of a presenter pair. Refresh, the sort buttons and search submission
 * all reset to page 0 and ask the presenter for a fresh list. Load-more asks for the next page,
 * and getMasterList replaces or appends rows according to the shared isRefresh flag. Like and view
 * counts change on the row object and its visible TextView together, then go to the presenter.
 * Sharing remembers the tapped row in resultListBean, which the share calls and getShareSucceed
 * read back later.
 */
package com.landerix.study.ui.master;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.UserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.app.ConstantValues;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.master.adapter.MasterAdapter;
import com.landerix.study.ui.master.bean.MasterListBean;
import com.landerix.study.ui.master.presenter.MasterPresenter;
import com.landerix.study.ui.master.view.MasterView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class MasterActivity extends BaseMvpActivity<MasterView, MasterPresenter> implements MasterView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, ShareDialog.onShareOnClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Set before each request so getMasterList knows whether the incoming page replaces the list
     * (true) or is appended (false).
     */
    private boolean isRefresh = false;
    /**
     * Zero-based index of the last page requested; every refresh resets it to 0.
     */
    private int currentPage = 0;
    /**
     * Highest page index that load-more may request, derived from the row count in getMasterList;
     * it stays 0 until the first response arrives.
     */
    private int totalPage;

    /**
     * Sort mode sent with every list request, starting at 1; the three sort buttons set it to 1, 2
     * or 3.
     */
    private int searchType = 1;
    private MasterAdapter masterAdapter;
    /**
     * Row last tapped in onItemChildClick. share, the share listener and getShareSucceed all act
     * on it, so it must be set before a share dialog opens.
     */
    private MasterListBean.PaginationBean.ResultListBean resultListBean;
    /**
     * Filter values read from the launching Intent and passed unchanged with every list request;
     * the defaults apply when the extras are absent.
     */
    private int video = 1;
    private int videoType = 0;
    private int courseTypeId = 0;
    private String title;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_master);
    }

    @Override
    protected MasterPresenter createPresenter() {
        return new MasterPresenter();
    }

    @Override
    protected void initData() {
        // Search runs only for non-empty trimmed text. Returning false for blank input leaves the
        // editor action unconsumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyEvent) {
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    refreshMasterList();
                    KeyboardUtils.hideSoftInput(MasterActivity.this);
                    return true;
                }
                return false;
            }
        });

        video = getIntent().getIntExtra("video", 1);
        videoType = getIntent().getIntExtra("videoType", 0);
        courseTypeId = getIntent().getIntExtra("courseTypeId", 0);
        title = getIntent().getStringExtra("courseTitle");
        // Falls back to a default label when no course title extra was passed.
        mSeriesNoSale.setText(title == null ? "视频" : title);
    }

    /**
     * Sets up the list, the player orientations and the refresh listeners. It then shows the
     * offline view, or calls autoRefresh, which reaches onRefresh and loads page 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        intiAdapter();
        mSeriesNoSale.setText("视频课");
        // The player turns landscape in fullscreen and portrait otherwise; SAVE_PROGRESS false
        // stops it resuming from a stored position.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.SAVE_PROGRESS = false;
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Without a network no request is sent; the retry button in showErrorView is the only way
        // back to loading.
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * The back button closes the screen. Each sort button stores its mode in searchType and
     * reloads from page 0 with the current search text.
     */
    @OnClick({R.id.mGobackImg, R.id.mMaster_default_btn, R.id.mMaster_heat_btn, R.id.mMaster_good_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mMaster_default_btn:
                searchType = 1;
                refreshMasterList();
                break;
            case R.id.mMaster_heat_btn:
                searchType = 2;
                refreshMasterList();
                break;
            case R.id.mMaster_good_btn:
                searchType = 3;
                refreshMasterList();
                break;
        }
    }

    /**
     * Used by search and the sort buttons. Unlike onRefresh, it clears the adapter at once and
     * shows a loading dialog, which hideProgress dismisses.
     */
    private void refreshMasterList() {
        isRefresh = true;
        currentPage = 0;
        mPresenter.masterList(0, searchType, etSearch.getText().toString().trim(), video, videoType, courseTypeId);
        masterAdapter.setNewData(null);
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
    }

    /**
     * Creates the empty adapter, plus a listener that stops playback when the playing row scrolls
     * off screen.
     */
    private void intiAdapter() {
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        masterAdapter = new MasterAdapter(R.layout.item_master, null);
        mRecyclerView.setAdapter(masterAdapter);
        masterAdapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player view are skipped; for the others, playback is released
                // only if this row's source is the one now playing.
                JZVideoPlayer jzvdPlayer = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
                if (jzvdPlayer == null) return;
                if (JZUtils.dataSourceObjectsContainsUri(jzvdPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // keep playing only when the current player is in fullscreen (screen 2)
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Takes a row index as a string. It raises that row's viewNum, shows the new count in the
     * row's view-count TextView and reports the view to the presenter by row id. A non-numeric
     * position or a row with no visible view throws inside the try, and the exception is caught.
     */
    public void masterSave(String position) {
        try {
            List<MasterListBean.PaginationBean
                    .ResultListBean> List = masterAdapter.getData();
            TextView save_tv = (TextView) masterAdapter.getViewByPosition(mRecyclerView, Integer.parseInt(position), R.id.mMaster_look_num_tv);
            MasterListBean.PaginationBean.ResultListBean bean = List.get(Integer.parseInt(position));
            // Pre-increment keeps the stored and shown counts equal, e.g. viewNum 7 becomes 8 and
            // 8 is displayed.
            int myViewCount = ++bean.viewNum;
            save_tv.setText(String.valueOf(myViewCount));
            mPresenter.masterSave(bean.id);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * A tap on the like icon toggles the row's like state; any other child click opens the share
     * dialog. Either way the tapped row is stored in resultListBean first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        resultListBean = (MasterListBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        if (view.getId() == R.id.mMaster_like_img) {
            try {
                TextView like_tv = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.mMaster_like_num_tv);
                int num = resultListBean.likeNum;
                // Icon, flag and count flip together before the presenter call, e.g. a liked row
                // with likeNum 5 becomes unliked with 4 and masterLike(id, false) is sent.
                if (resultListBean.yesLike) {
                    ((ImageView) view).setImageResource(R.mipmap.icon_master_no_like);
                    resultListBean.yesLike = false;
                    num--;
                    mPresenter.masterLike(resultListBean.id, false);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.icon_master_like);
                    resultListBean.yesLike = true;
                    num++;
                    mPresenter.masterLike(resultListBean.id, true);
                }
                resultListBean.likeNum = num;
                like_tv.setText(String.valueOf(num));
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {
            // This screen is the dialog's callback, so the chosen target arrives in
            // onShareOnClick.
            ShareDialog dialog = new ShareDialog(this, "");
            dialog.setCallback(this);
            dialog.show();

        }
    }

    /**
     * The page index is advanced before the check. With totalPage 2, the first load-more fetches
     * page 1 and the next fetches page 2; after that, a pull only closes the footer.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.loadMoreMasterList(currentPage, searchType, etSearch.getText().toString().trim(), video, videoType, courseTypeId);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * Pull-to-refresh path: it resets to page 0 and keeps the current rows on screen until the
     * response replaces them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.masterList(0, searchType, etSearch.getText().toString().trim(), video, videoType, courseTypeId);
    }

    /**
     * Handles both first-page and next-page responses. Both indicators are closed first so they
     * stop even for a null or empty response.
     */
    @Override
    public void getMasterList(MasterListBean bean) {
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);

        if (bean == null) return;
        // Integer division by 10, e.g. 25 rows gives totalPage 2, so page indices 0 to 2 can be
        // fetched.
        totalPage = bean.pagination.totalRows / 10;
        // Zero rows clears the adapter and puts the empty view in place of the list.
        if (bean.pagination.totalRows == 0) {
            showEmptyView();
            return;
        }
        // Brings the list back if an earlier empty or offline state hid it.
        checkView();
        List<MasterListBean.PaginationBean.ResultListBean> resultListBeans = bean.pagination.resultList;
        if (isRefresh) {
            masterAdapter.setNewData(resultListBeans);
        } else {
            masterAdapter.addData(resultListBeans);
        }
    }

    /**
     * Looks up the stored row's current position in the adapter data, then raises its share count
     * by one on the row and in its share-count TextView. An exception, e.g. when the row has no
     * visible view, is caught.
     */
    @Override
    public void getShareSucceed() {
        try {
            int position = masterAdapter.getData().indexOf(resultListBean);
            TextView like_tv = (TextView) masterAdapter.getViewByPosition(mRecyclerView, position, R.id.mMaster_share_num_tv);
            int num = resultListBean.shareNum;
            num++;
            resultListBean.shareNum = num;
            like_tv.setText(String.valueOf(num));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Acts only while the list is hidden, swapping it back in for the empty view.
     */
    private void checkView() {
        try {
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when a response reports zero rows; the retry button is hidden here.
     */
    private void showEmptyView() {
        try {
            masterAdapter.setNewData(null);
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.no_data);
            emptyRetry.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline state. Retry rechecks the network, then either restores the list and calls
     * autoRefresh or shows this view again.
     */
    private void showErrorView() {
        try {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.network_not_available);
            emptyRetry.setVisibility(View.VISIBLE);
            emptyRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.hasNetwork(MasterActivity.this)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.autoRefresh();
                    } else {
                        showErrorView();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the player handle back first, e.g. to leave fullscreen; the screen closes only if the
     * player did not consume the press.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Maps dialog positions 1 to 4 onto share platforms; any other position is ignored.
     */
    @Override
    public void onShareOnClick(int position) {
        switch (position) {
            case 1:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 3:
                share(SHARE_MEDIA.QQ);
                break;
            case 4:
                share(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    /**
     * Records the share with the presenter as soon as a share starts; result, error and cancel are
     * not handled.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mPresenter.masterShareSave(resultListBean.id);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Builds a web link from the logged-in student's id and the stored row's id, titled with
     * fileName and described with masterName. It sends the link to the chosen platform with the
     * log mipmap as thumbnail. It expects user and student info to be loaded.
     */
    private void share(SHARE_MEDIA shareMedia) {
        int id = UserInstance.instance.getUserInfo().getStudentInfo().getId();
        UMWeb web = new UMWeb(ConstantValues.getMasterShare(String.valueOf(id), resultListBean.id));
        web.setTitle(resultListBean.fileName + "  ");
        web.setDescription(resultListBean.masterName+ "  ");
        UMImage thumb = new UMImage(this, R.mipmap.log);
        web.setThumb(thumb);
        new ShareAction(this).setPlatform(shareMedia)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }
}
