/*
 * Shows a paged list of songs found by a search and lets the user open a song for practice or hand
 * it to homework assignment. onCreate reads the getFragment arguments into fields, and initView
 * wires the list, pull-to-refresh and search box before loading page 0. getSearchSingleSongResult
 * picks one of four searchSingleSong requests from textbookId, typeId and the search box; its
 * subscriber clears the adapter on page 0 and appends on later pages. Typed searches pass through
 * a debounced subject that ends in onRefresh. The isQuMu flag, switched by the search-type
 * controls, sets both the input type and the mode sent with a textbook search.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.BaseFragment;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.biz.practice.search.SingleSongAdapter;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * Serves as its own paging listener, pull-to-refresh listener and item click listener for the
 * adapter, all registered in initView.
 */
public class SongFragment extends BaseFragment implements EndLessListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnCountDownDismissListener {
    @BindView(R.id.recyclerView)
    EndLessRecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fragmentSearchBar)
    LinearLayout fragmentSearchBar;
    @BindView(R.id.llSearchType)
    LinearLayout llSearchType;
    @BindView(R.id.ivSearchType)
    TextView ivSearchType;
    @BindView(R.id.ivSearchTypeYeMa)
    TextView ivSearchTypeYeMa;
    @BindView(R.id.viewSplitLine)
    View viewSplitLine;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private static final int PAGE_SIZE = 20; //每页数量
    /**
     * 0 means no type filter; any other value is sent as a filter, but only when textbookId is 0.
     */
    private int typeId;
    private String searchKeyword;
    private String typeName;
    /**
     * Overwritten on every single-song click; the book click path uses a local variable of the
     * same name instead.
     */
    private int songId;
    private int collectId;
    private SingleSongAdapter singleSongAdapter;  //适配器
    /**
     * Above 0 shows the in-fragment search bar; exactly 0 switches requests to plain keyword
     * search.
     */
    private int textbookId;
    private String textbookName;
    private boolean isStudent;
    /**
     * True opens the practice screen when an item is tapped; false opens homework assignment with
     * the item's details.
     */
    private boolean isPlay;
    private String studentMainId;
    /**
     * Null until initialEditorActionListener runs, so onSearchClick and editor actions depend on
     * initView having run first.
     */
    private Subject<String> searchKeywordSubject; //编辑状态的主题接口
    private PracticeMusicTypeBean mPracticeMusicType;
    /**
     * False means numeric input and mode 1 in textbook searches; true means text input and mode 2.
     */
    private boolean isQuMu = false;

    public SongFragment() {

    }

    /**
     * Arguments go into a Bundle so they are restored when the fragment is re-created; onCreate
     * reads them back under the same keys, so a key changed here must change there too.
     */
    public static SongFragment getFragment(int typeId, String searchKeyword, String typeName, int textbookId, String textbookName, boolean isStudent, boolean isPlay, int collectId) {
        SongFragment fragment = new SongFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sp", typeId);
        bundle.putString("kw", searchKeyword);
        bundle.putString("tn", typeName);
        bundle.putInt("tbid", textbookId);
        bundle.putString("tbName", textbookName);
        bundle.putBoolean("isStudent", isStudent);
        bundle.putBoolean("isPlay", isPlay);
        bundle.putInt("collectId", collectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.typeId = bundle.getInt("sp");
        this.searchKeyword = bundle.getString("kw");
        this.typeName = bundle.getString("tn");
        this.textbookId = bundle.getInt("tbid");
        this.textbookName = bundle.getString("tbName");
        this.isStudent = bundle.getBoolean("isStudent");
        // getFragment always stores isPlay, so the true default only matters when the arguments
        // lack that key.
        this.isPlay = bundle.getBoolean("isPlay", true);
        this.collectId = bundle.getInt("collectId");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lib_practice_search_result_course_more;
    }

    @Override
    protected void initView() {
        if (textbookId > 0) {
            fragmentSearchBar.setVisibility(View.VISIBLE);
        } else {
            fragmentSearchBar.setVisibility(View.GONE);
            // With the bar hidden, the list's top margin is set to 0 so it starts at the top of
            // the fragment.
            setMargins(swipeRefresh, 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleSongAdapter = new SingleSongAdapter();
        singleSongAdapter.setIsStudent(isStudent);
        singleSongAdapter.setOnClickListener(this);
        // Starting at page 0 matters because onSuccess only clears the adapter when the current
        // page index is 0.
        recyclerView.setStartPageIndex(0);
        recyclerView.setAdapter(singleSongAdapter);
        recyclerView.setEndLessListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // The spinner is switched on by hand for the first load; onError or onComplete switches it
        // off.
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
        // Must run before any search can fire, because it creates searchKeywordSubject. A TextView
        // holds one editor action listener, so the one set next replaces the one set inside this
        // call and is the one in effect; it also hides the keyboard.
        initialEditorActionListener();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchKeywordSubject.onNext("searchCourse");
                KeyboardUtils.hideSoftInput(getActivity());
                // Returning false lets the editor's default action handling go on.
                return false;
            }
        });
        if (isStudent) {
            studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Students get an inline two-option dropdown: if the second option is showing, it collapses
     * back to the "页码" mode (isQuMu false, numeric input, text cleared); otherwise it expands,
     * with check icons marking the current mode. Other users toggle a separate panel whose two
     * options set the mode.
     */
    @OnClick(R.id.ivSearchType)
    void onClickSearchType() {
        KeyboardUtils.hideSoftInput(getActivity());
        if (isStudent) {
            if (ivSearchTypeYeMa.getVisibility() == View.VISIBLE) {
                isQuMu = false;
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                etSearch.setText("");
                ivSearchType.setText("页码");
                ivSearchTypeYeMa.setVisibility(View.GONE);
                viewSplitLine.setVisibility(View.GONE);
                ivSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icondropdown, 0);
                ivSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
                llSearchType.setBackgroundResource(0);
            } else {
                ivSearchType.setText("页码");
                llSearchType.setBackgroundResource(R.drawable.dropdownbox_new);
                ivSearchType.setBackgroundResource(0);
                // The icons reflect isQuMu: false checks ivSearchType, true checks
                // ivSearchTypeYeMa.
                if (!isQuMu) {
                    ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                    ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                } else {
                    ivSearchType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck, 0, 0, 0);
                    ivSearchTypeYeMa.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                }
                ivSearchTypeYeMa.setVisibility(View.VISIBLE);
                viewSplitLine.setVisibility(View.VISIBLE);
            }
        } else {
            // Listeners are assigned again on every tap; each assignment replaces the previous
            // one, so each option has one listener at a time.
            final LinearLayout mSearchSelectTeacher = (LinearLayout) rootView.findViewById(R.id.mSearch_select_teacher);
            if (mSearchSelectTeacher.getVisibility() == View.VISIBLE) {
                mSearchSelectTeacher.setVisibility(View.GONE);
            } else {
                mSearchSelectTeacher.setVisibility(View.VISIBLE);
            }
            final TextView mSearchYemaTv = (TextView) rootView.findViewById(R.id.mSearch_yema_tv);
            final TextView mSearchQumingTv = (TextView) rootView.findViewById(R.id.mSearch_quming_tv);
            mSearchYemaTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivSearchType.setText("页码");
                    isQuMu = false;
                    etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // The box is cleared on each mode change, so the next search starts from an
                    // empty box in the new mode.
                    etSearch.setText("");
                    mSearchYemaTv.setTextColor(Color.parseColor("#00B6FF"));
                    mSearchQumingTv.setTextColor(Color.parseColor("#666666"));
                    mSearchSelectTeacher.setVisibility(View.GONE);
                }
            });
            mSearchQumingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isQuMu = true;
                    etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    etSearch.setText("");
                    ivSearchType.setText("曲名");
                    mSearchYemaTv.setTextColor(Color.parseColor("#666666"));
                    mSearchQumingTv.setTextColor(Color.parseColor("#00B6FF"));
                    mSearchSelectTeacher.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Selects the text mode: isQuMu true, text input, label "曲目", and collapses the dropdown that
     * the student branch of onClickSearchType opened.
     */
    @OnClick(R.id.ivSearchTypeYeMa)
    void onClickYeMa() {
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

    /**
     * Goes through the debounced subject instead of calling onRefresh directly, so taps in quick
     * succession give one search and a blank box gives none.
     */
    @OnClick(R.id.mSearchBtn)
    void onSearchClick() {
        searchKeywordSubject.onNext("searchCourse");
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Resets the start page and reloads page 0; onSuccess then clears the adapter before adding
     * the new results.
     */
    @Override
    public void onRefresh() {
        recyclerView.setStartPageIndex(0);
        swipeRefresh.setRefreshing(true);
        getSearchSingleSongResult(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.frameBook) {
            // The clicked view's tag is read as an Integer song id.
            int songId = (Integer) view.getTag();
            ActivityUtils.openPracticeMain(getActivity(), songId, isStudent);
        } else if (view.getId() == R.id.frameSingleSong) {
            songId = (Integer) view.getTag();
            // The position stored under the R.id.id tag key indexes the adapter's current result
            // list, so it must match that list's order.
            int position = (int) view.getTag(R.id.id);
            if (isPlay) {
                // An item with myOrder 0 shows OpenCourseDialog for its course type and stops; no
                // screen opens.
                if (singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getMyOrder() == 0) {
                    new OpenCourseDialog(this.getActivity(), singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getCourseTypeId()).show();
                    return;
                }
                ActivityUtils.openPracticeMain(getActivity(), songId, isStudent);
            } else {
                if (singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getMyOrder() == 0) {
                    new OpenCourseDialog(this.getActivity(), singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getCourseTypeId()).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // The homework screen gets the item's id, name and textbook id from the entry at
                // that position.
                bundle.putInt("songId", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getId());
                bundle.putString("songName", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getName());
                bundle.putString("bookId", singleSongAdapter.getPracticeMusicTypeBean().getPagination().getResultList().get(position).getTextbookId());
                ActivityUtils.openTeacherAssignHomeworkActivitySong(getActivity(), bundle);
            }

        }
    }

    @Override
    public void onLoadMoreData(int currentPage) {
        // The list passes its page index; for example, page 2 requests offset 40.
        getSearchSingleSongResult(currentPage);
    }

    /**
     * With textbookId 0, it is a keyword search, adding typeId only when that is nonzero.
     * Otherwise it lists the textbook when the box is empty, or searches it with mode 2 if isQuMu
     * and 1 if not, plus the box text. The first argument is an offset, page times PAGE_SIZE, so
     * page 3 asks for 20 items starting at 60.
     */
    void getSearchSingleSongResult(int page) {
        Observable<ResponseBase<PracticeMusicTypeBean>> observable;
        if (textbookId == 0) {
            if (typeId == 0) {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(page * PAGE_SIZE, PAGE_SIZE, searchKeyword);
            } else {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(page * PAGE_SIZE, PAGE_SIZE, typeId, searchKeyword);
            }
        } else {
            if (etSearch.getText().length() == 0) {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(page * PAGE_SIZE, PAGE_SIZE, textbookId);
            } else {
                observable = RetrofitClient.getInstance().getServiceApi().searchSingleSong(page * PAGE_SIZE, PAGE_SIZE, textbookId, isQuMu ? 2 : 1, etSearch.getText().toString());
            }
        }
        // The request runs on the io scheduler and results arrive on the main thread, since the
        // callbacks touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeMusicTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeMusicTypeBean> responseBase) {
                        // unbind sets the bound views to null, so a null recyclerView means the
                        // response arrived after the views were released.
                        if (recyclerView == null) {
                            //页面销毁了
                            return;
                        }
                        int resultCount = 0;
                        // A null result list counts as 0, which turns paging off below.
                        if (responseBase.getData().getPagination().getResultList() != null) {
                            resultCount = responseBase.getData().getPagination().getResultList().size();
                        }

                        // A full page keeps paging on; for example, 13 results means the last
                        // page, so the listener is removed and no further page is requested.
                        if (resultCount >= PAGE_SIZE) {
                            recyclerView.setEndLessListener(SongFragment.this);
                        } else {
                            recyclerView.setEndLessListener(null);
                        }

                        // Page index 0 means a first load or refresh, so old rows are dropped;
                        // later pages append.
                        if (recyclerView.getCurrentPageIndex() == 0) {
                            singleSongAdapter.clearAll();
                        }
                        mPracticeMusicType = responseBase.getData();
                        singleSongAdapter.addAll(responseBase.getData());

                        // When nothing is shown after adding, the host activity is told through
                        // refreshActivityTag.
                        if (singleSongAdapter.getItemCount() == 0) {
                            refreshActivityTag();
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String message) {
                        if (recyclerView == null) {
                            return;
                        }
                        // Both indicators are stopped on failure so neither stays active.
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
     * 初始化键盘搜索回车事件
     */
    private void initialEditorActionListener() {
        searchKeywordSubject = PublishSubject.create();
        // Only the last event in a burst gets through, once no new event has come for 500 ms.
        searchKeywordSubject.debounce(500, TimeUnit.MILLISECONDS) //防止短时间内多次操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {

                        // A box that is blank after trimming drops the event, so the search button
                        // and the enter key do nothing then, while pull-to-refresh still reloads.
                        if (etSearch.getText().toString().trim().length() == 0) {
                            return;
                        }
                        // 搜索课程（名称）
                        if ("searchCourse".equals(s)) {
                            onRefresh();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // initView replaces this listener right after this method returns.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchKeywordSubject.onNext("searchCourse");
                return false;
            }
        });
    }

    /**
     * Changes only the top margin and keeps the other three; a view whose layout params are not
     * MarginLayoutParams is left unchanged.
     */
    public static void setMargins(View v, int t) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(p.leftMargin, t,
                    p.rightMargin, p.bottomMargin);
            v.requestLayout();
        }
    }

    @Override
    public void onDismissListener(boolean finish) {
    }

    /**
     * Casts the host activity, so the fragment must be hosted by
     * PracticeSearchResultMoreSongActivity or a ClassCastException is thrown.
     */
    private void refreshActivityTag() {
        PracticeSearchResultMoreSongActivity activity = ((PracticeSearchResultMoreSongActivity) getActivity());
        activity.selectVideoState();
    }
}
