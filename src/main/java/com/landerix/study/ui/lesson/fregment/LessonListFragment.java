/*
 * Lists lessons in one completion state page by page, opens a lesson's report or details, and
 * before entering a classroom checks through a conference query that the lesson's teacher is
 * present. Pull-to-refresh and load-more each ask the presenter for one page, and the answer in
 * getLessonList either replaces the adapter's rows or is appended to them. Entering takes several
 * hops: an enter tap stores selectedLesson and sends a query whose operation id is kept, and the
 * matching CONFERENCE_QUERY event opens the notification dialog. Its start button then requests
 * the lesson detail, and getLessonDetail opens VideoActivity only when the lesson has a real start
 * time.
 */
package com.landerix.study.ui.lesson.fregment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.lesson.activity.LessonDetailActivity;
import com.landerix.study.ui.lesson.activity.LessonReportActivity;
import com.landerix.study.ui.lesson.adapter.LessonListAdapter;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.bean.LessonPaginationBean;
import com.landerix.study.ui.lesson.presenter.LessonListPresenter;
import com.landerix.study.ui.lesson.view.LessonListView;
import com.landerix.study.ui.video.JCEvent.JCConfQueryEvent;
import com.landerix.study.ui.video.JCEvent.JCEvent;
import com.landerix.study.ui.video.activity.VideoActivity;
import com.landerix.study.ui.video.fregmnet.BooksDialogfragment;
import com.landerix.study.ui.video.interfaces.InputListener;
import com.landerix.study.ui.video.zenrimex.JCManager;
import com.landerix.study.utils.LoadingDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LessonListFragment extends BaseMvpFragment<LessonListView, LessonListPresenter> implements LessonListView,
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "--------JSUTALK";
    @BindView(R.id.mLesson_recy)
    RecyclerView mLessonRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mEmpty_view)
    View mEmptyView;

    /**
     * This flag tells showData whether the page just received replaces the list or is appended;
     * onRefresh and onLoadMore set it before each request.
     */
    private boolean isRefresh = false;
    /**
     * currentPage is 1-based and totalPage is the page count from the last response; for example,
     * if the server reports 3 pages, load-more fetches pages 2 and 3, and the next pull ends with
     * no more data.
     */
    private int currentPage = 1;
    private static final int LESSON_LIST_PAGE_SIZE = 10;
    private int totalPage;

    private LessonListAdapter lessonListAdapter;
    
    /**
     * This value comes from the arguments set by getFragment and is passed unchanged to every list
     * request; only 0 triggers the permission request.
     */
    private int isComplete = 0;
    /**
     * This holds just the teacher id and lesson id of the lesson being entered, and it stays null
     * until enter is tapped.
     */
    LessonBean selectedLesson;
    /**
     * The operation id of this fragment's last conference query; other answers are not for it.
     */
    private int queryOperationId;
    
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_lesson_list;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The arguments must already be set, which getFragment does.
        isComplete = getArguments().getInt("isComplete");

        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which loads the first page, so no separate initial
        // request is made.
        mRefreshLayout.autoRefresh();
        if(isComplete == 0) {
            requestPermissions();
        }
    }



    /**
     * Starts as true and is set to false by the permission callback when any requested permission
     * is denied; nothing sets it back to true.
     */
    private boolean lessonPermissionAllGranted = true;

    private void requestPermissions() {
        RxPermissions m_rxPermissions = new RxPermissions(getActivity());

        // requestEach emits one Permission per requested name, so accept runs once for each of the
        // five permissions.
        m_rxPermissions.requestEach(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted.
                            Log.d("plwTeacher", permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d("plwTeacher", permission.name + " is denied. More info should be provided.");
                            lessonPermissionAllGranted = false;
                        } else {
                            // Denied permission with ask never again
                            Log.d("plwTeacher", permission.name + " is denied.");
                            lessonPermissionAllGranted = false;
                        }
                    }
                });
    }

    /**
     * Does nothing while the refresh layout is not bound.
     */
    public void refresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void showData(LessonPaginationBean data) {
        if (data != null) {
            // A total of zero shows the empty view instead of the list and leaves the adapter's
            // rows as they are.
            if (data.getTotal() == 0) {
                mLessonRecy.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            mLessonRecy.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // A refresh replaces the adapter's rows with this page, while load-more appends the
            // page after the rows already shown.
            if (isRefresh) {
                lessonListAdapter.setNewData(data.getItems());
            } else {
                lessonListAdapter.addData(data.getItems());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops onEvent from running against views that no longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected LessonListPresenter createPresenter() {
        return new LessonListPresenter();
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }


    // 课程列表
    private void intiAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLessonRecy.setLayoutManager(layoutManager);
        lessonListAdapter = new LessonListAdapter(R.layout.item_lesson, null);
        lessonListAdapter.setOnItemChildClickListener(this);
        mLessonRecy.setAdapter(lessonListAdapter);
    }

    // 根据课程状态不同动态创建fragment
    public static LessonListFragment getFragment(int isComplete) {
        LessonListFragment fragment = new LessonListFragment();
        Bundle args = new Bundle();
        args.putInt("isComplete", isComplete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getLessonList(SonznResponseBase<LessonPaginationBean> lessonBeanData) {
        Log.i("----------", "getLessonList");
        // Both finishes are called because this one callback answers both refresh and load-more
        // requests; each finish is delayed by 500 ms.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        LessonPaginationBean data = lessonBeanData.getResultData();
        // totalPage changes only when data is present, so a response without data keeps the
        // previous page count.
        if (data != null) {
            totalPage = data.getPages();
        }

        showData(data);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.i("----------", "onRefresh");
        isRefresh = true;
        // Restarting at page 1 and clearing the no-more-data state lets load-more run again after
        // an earlier finishLoadMoreWithNoMoreData.
        currentPage = 1;
        mPresenter.getLessonList(isComplete, currentPage, LESSON_LIST_PAGE_SIZE);
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.i("----------", "onLoadMore");
        isRefresh = false;
        // For example, with currentPage 2 and totalPage 2, no request is made and the footer shows
        // that there is no more data.
        if (currentPage < totalPage) {
            currentPage++;
            mPresenter.getLessonList(isComplete, currentPage, LESSON_LIST_PAGE_SIZE);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, including the return from VideoActivity started with request code
        // 2, reloads the list from page 1.
        refresh();
    }

    /**
     * 课程列表相关点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.i("----------", "onItemChildClick " + position + " " + view.getId());

        // The row's lesson is bundled under "LESSON" for the report and details screens, and the
        // enter branch does not use the bundle.
        LessonBean data = (LessonBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LESSON", data);
        switch (view.getId()) {
            //课程报告
            case R.id.mLesson_report_img:
                startActivity(LessonReportActivity.class, bundle);
                break;

            //课程进入
            case R.id.mLesson_enter_tv:
                if(!lessonPermissionAllGranted) {
                    ToastUtil.customMsgToastShort(getActivity(), "尚有必要权限未获得，无法开始课程");
                    break;
                }
                // Only the teacher id and lesson id are copied, because onEvent and onEnterLesson
                // read nothing else from selectedLesson.
                selectedLesson = new LessonBean();
                selectedLesson.setTeacherId(data.getTeacherId());
                selectedLesson.setId(data.getId());
                
                // The lesson id, as a string, is the conference id being queried.
                onQuery("" + selectedLesson.getId());
                break;

            // 课程详情
            case R.id.mLesson_detail_img:

                startActivity(LessonDetailActivity.class, bundle);
                break;
        }

    }

    @Override
    public void getLessonDetail(SonznResponseBase<LessonBean> base) {
        // A missing lesson, or one without a real start time, shows the failure toast; otherwise
        // the classroom opens with request code 2, and its result triggers a refresh.
        if(base.getResultData() != null && base.getResultData().getRealStartTime() != null) {
            LessonBean lesson = base.getResultData();
            Bundle bundle = new Bundle();
            bundle.putSerializable("LESSON", lesson);
            // 进入教室
            startActivityForResult(VideoActivity.class, bundle, 2);
        } else {
            ToastUtil.customMsgToastShort(getActivity(), "获取课程失败");
        }
    }
    
    /**
     * Only CONFERENCE_QUERY is handled, and other event types pass through the switch untouched.
     */
    @Subscribe
    public void onEvent(JCEvent event) {
        Log.i(TAG, "JCEvent " + event + "," + event.getEventType());
        switch (event.getEventType()) {
            case CONFERENCE_QUERY: {
                // Both pages are registered; only the page that asked answers.
                if (selectedLesson == null) break;
                JCConfQueryEvent queryEvent = (JCConfQueryEvent) event;
                // Each enter tap replaces queryOperationId, so an answer to an earlier tap is
                // dropped here.
                if (queryEvent.operationId != queryOperationId) break;
                if(queryEvent.result) {
                    if(selectedLesson != null) {
                        Log.e(TAG, "onEvent queryInfo " + queryEvent.queryInfo.getMembers());
                        Log.e(TAG, "onEvent selectedLesson " + selectedLesson.getTeacherId());
                        Log.e(TAG, "onEvent selectedLesson " + selectedLesson.getId());
                        // The teacher counts as present when the member list's string form
                        // contains the teacher id as text; for example, id 42 is found when the
                        // list prints as [7, 42].
                        if(queryEvent.queryInfo.getMembers().toString().contains(selectedLesson.getTeacherId() + "")){
                            onEnterLesson();
                        } else {
                            Toast.makeText(getActivity(), "教师尚未进入教室！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A false result means the query itself did not succeed, and the user is asked
                    // to try again later.
                    Toast.makeText(getActivity(), "教师尚未进入教室，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                
            } break;
        }
    }
    
    public void onQuery(String sid) {
        Log.i(TAG, "onQuery " + sid);
        // The id that query returns is what onEvent compares against, so only the most recent
        // query's answer is acted on.
        queryOperationId = JCManager.getInstance().mediaChannel.query(sid);
    }

    private void showBookFragment(LessonBean lessonBean){
        // 教材章节
        BooksDialogfragment.newInstance(lessonBean, new InputListener() {
            @Override
            public void onInputComplete() {

            }

            @Override
            public void onClose() {

            }
        }).show(getFragmentManager(), "LessonListFragment");
    }

    private void onEnterLesson(){
        // The dialog reports which button was pressed; only index 1, the start button, continues
        // by requesting the lesson detail, and any other index does nothing here.
        FrogNotificationFragment.createInstance(new FrogNotificationFragment.OnButtonClickListener() {
            @Override
            public void onButtonClicked(int buttonIndex) {
                // 1: start lesson button
                if(buttonIndex == 1) {
                    mPresenter.getLessonDetail(selectedLesson.getId());
                }
            }
        }).show(getActivity().getSupportFragmentManager(), "LessonListFragment");
        
    }
}
