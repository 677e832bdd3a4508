/*
 * Shows a paged list of single songs from the search service in an endless-scroll list with
 * pull-to-refresh. The arguments built by getFragment are read in onCreate, and they pick which of
 * four searchSingleSong requests getSearchSingleSongResult sends. Each request asks for PAGE_SIZE
 * rows at offset pageIndex * PAGE_SIZE. initView, onRefresh and songSearch all restart at page 0,
 * and scrolling asks for later pages through onLoadMoreData. A row click either opens the practice
 * screen or the homework screen for that song, or shows a toast when the row's myOrder is 0.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.biz.practice.search.SingleSongAdapter;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * 描述：单曲
 */
public class TeacherSongFragment extends BaseFragment implements EndLessListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    EndLessRecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Used both as the request size and as the full-page threshold, so page 2 is requested at
     * offset 40 with a limit of 20.
     */
    private static final int PAGE_SIZE = 20;

    private SingleSongAdapter singleSongAdapter;
    private int songId;//歌曲id
    private int typeId;
    private String searchKeyword;
    private String typeName;
    private int textbookId;//课本的id
    private String textbookName;//课本的名称
    private boolean isStudent;
    private boolean isPlay;
    private int collectId;
    private PracticeMusicTypeBean mPracticeMusicType;
    private String studentMainId;
    //老师专属搜索内容
    private String etSearchContent = "";
    //老师专属是否去曲目查询
    private boolean isQuMu = false;

    /**
     * Builds the fragment with its arguments.
     */
    public static TeacherSongFragment getFragment(int typeId, String keyword, String typeName, int bookId, String bookName, boolean isStudent, boolean isPlay, int collectId) {
        // The bundle keys here must match the ones onCreate reads back.
        TeacherSongFragment fragment = new TeacherSongFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sp", typeId);
        bundle.putString("kw", keyword);
        bundle.putString("tn", typeName);
        bundle.putInt("tbid", bookId);
        bundle.putString("tbName", bookName);
        bundle.putBoolean("isStudent", isStudent);
        bundle.putBoolean("isPlay", isPlay);
        bundle.putInt("collectId", collectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        typeId = arguments.getInt("sp");
        searchKeyword = arguments.getString("kw");
        typeName = arguments.getString("tn");
        textbookId = arguments.getInt("tbid");
        textbookName = arguments.getString("tbName");
        isStudent = arguments.getBoolean("isStudent");
        // Defaults to true when the key is absent; getFragment always writes it.
        isPlay = arguments.getBoolean("isPlay", true);
        collectId = arguments.getInt("collectId");
    }

    @Override
    protected int getLayoutResource() {
        return com.valmeren.student.lib.R.layout.lib_practice_search_result_song_more_teacher;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleSongAdapter = new SingleSongAdapter();
        singleSongAdapter.setIsStudent(isStudent);
        singleSongAdapter.setOnClickListener(this);
        // Paging counts from 0, which matches the offset formula pageIndex * PAGE_SIZE.
        recyclerView.setStartPageIndex(0);
        recyclerView.setAdapter(singleSongAdapter);
        recyclerView.setEndLessListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // The spinner shown here is cleared in onComplete or onError of the request.
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
        if (isStudent) {
            studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * 老师专属查询（歌曲查询）
     */
    public void songSearch(String content, boolean qumu) {
        // Both fields are set before onRefresh so the restarted query reads them; they only change
        // the request when textbookId is not 0.
        etSearchContent = content;
        isQuMu = qumu;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reload starts from the first page.
        recyclerView.setStartPageIndex(0);
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
    }

    @Override
    public void onClick(View view) {
        // For the book frame, the view tag holds the int id passed as the location to the practice
        // screen.
        if (view.getId() == com.valmeren.student.lib.R.id.frameBook) {
            int location = (int) view.getTag();
            ActivityUtils.openPracticeMain(getActivity(), location, isStudent);
        } else if (view.getId() == com.valmeren.student.lib.R.id.frameSingleSong) {
            // For a song row, the plain tag holds the song id and the tag under R.id.id holds the
            // row index into the adapter's current result list.
            songId = (int) view.getTag();
            int id = (int) view.getTag(com.valmeren.student.lib.R.id.id);
            // A row whose myOrder is 0 only shows the tip toast and opens nothing.
            if (singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(id).getMyOrder() == 0) {
                String content = getResources().getString(com.valmeren.student.lib.R.string.opentip);
                ToastUtil.customToastLongOther(getActivity(), content);
                return;
            }
            // With isPlay set, the song id from the tag opens the practice screen; otherwise the
            // id, name and textbook id of the indexed row are bundled for the homework screen.
            if (isPlay) {
                ActivityUtils.openPracticeMain(getActivity(), songId, isStudent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("songId", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(id).getId());
                bundle.putString("songName", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(id).getName());
                bundle.putString("bookId", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(id).getTextbookId());
                ActivityUtils.openTeacherAssignHomeworkActivitySong(getActivity(), bundle);
            }
        }
    }

    @Override
    public void onLoadMoreData(int pageIndex) {
        getSearchSingleSongResult(pageIndex);
    }

    /**
     * 单曲结果查询
     */
    void getSearchSingleSongResult(int pageIndex) {
        Observable<ResponseBase<PracticeMusicTypeBean>> observable;
        // With no textbook, a non-zero typeId adds the type filter. For example, textbookId 0 and
        // typeId 5 send offset, size, 5 and the keyword.
        if (textbookId == 0) {//不为某本课本（有类型时需要传类型id）
            if (typeId == 0) {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(pageIndex * PAGE_SIZE, PAGE_SIZE, searchKeyword);
            } else {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(pageIndex * PAGE_SIZE, PAGE_SIZE, typeId, searchKeyword);
            }
        } else {//为某本课本
            if (etSearchContent.length() == 0) {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(pageIndex * PAGE_SIZE, PAGE_SIZE, textbookId);
            } else {//老师的专属查询方法（有输入框内容的，判断是否去曲目）
                // With a textbook and search text, the mode is 2 when isQuMu is set and 1
                // otherwise.
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(pageIndex * PAGE_SIZE, PAGE_SIZE, textbookId,
                        isQuMu ? 2 : 1, etSearchContent);
            }
        }
        // The request runs on the IO scheduler and the callbacks run on the main thread, where the
        // views are touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> tResponseBase) {
                        // A null bound view means the views are gone, so a late response does
                        // nothing.
                        if (recyclerView == null) {
                            return;
                        }
                        int size = 0;
                        // A null result list counts as 0 rows.
                        if (tResponseBase.getData().getPagination().getResultList() != null) {
                            size = tResponseBase.getData().getPagination().getResultList().size();
                        }
                        // A full page keeps load-more active, while a short page detaches it. For
                        // example, 13 rows stop further requests on scroll.
                        if (size >= PAGE_SIZE) {
                            recyclerView.setEndLessListener(TeacherSongFragment.this);
                        } else {
                            recyclerView.setEndLessListener(null);
                        }
                        // The first page replaces the old rows, and later pages are appended.
                        if (recyclerView.getCurrentPageIndex() == 0) {
                            singleSongAdapter.clearAll();
                        }
                        mPracticeMusicType = tResponseBase.getData();
                        singleSongAdapter.addAll(tResponseBase.getData());
                        // When nothing is shown after this load, the host activity is told.
                        if (singleSongAdapter.getItemCount() == 0) {
                            refreshActivityTag();
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (recyclerView == null) {
                            return;
                        }
                        // On failure, the same cleanup as onComplete runs, so neither spinner is
                        // left spinning.
                        swipeRefresh.setRefreshing(false);
                        recyclerView.completeLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        if (recyclerView == null) {
                            return;
                        }
                        swipeRefresh.setRefreshing(false);
                        recyclerView.completeLoadMore();
                    }
                });
    }

    /**
     * Casts the host to PracticeSearchResultMoreSongActivity and calls selectVideoState on it.
     */
    private void refreshActivityTag() {
        //注意：需要确定类型才能使用
        PracticeSearchResultMoreSongActivity practiceSearchResultMoreActivity = (PracticeSearchResultMoreSongActivity) getActivity();
        practiceSearchResultMoreActivity.selectVideoState();
    }

}
