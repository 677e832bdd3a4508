/*
 * Shows a paged list of practice records for a date range, grouped into an expandable list by each
 * record's formatted creation time. initView sets the end time to now, leaves the start time null
 * and starts a pull-to-refresh. The week, month and year buttons, or the two date pickers followed
 * by search, reset the range and reload from page 0. Presenter results arrive in
 * getPracticeRecord, which merges each page into listMap, rebuilds the group list and expands
 * every group, while onLoadMore asks for further pages until totalPage is reached. Tapping a
 * record either opens a course dialog or goes straight to the practice screen, depending on its
 * order flag.
 */
package com.landerix.study.ui.home.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.MembersExpired;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.student.lib.utils.UserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.home.adapter.ExerciseExpandableAdapter;
import com.landerix.study.ui.home.bean.PracticeRecordBean;
import com.landerix.study.ui.home.bean.PracticeRecordNewBean;
import com.landerix.study.ui.home.presenter.ExercisePresenter;
import com.landerix.study.ui.home.view.ExerciseView;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExerciseActivity extends BaseMvpActivity<ExerciseView, ExercisePresenter> implements ExerciseView, OnRefreshListener, OnLoadMoreListener, ExerciseExpandableAdapter.ChildlOnClikcListener, OnCountDownDismissListener {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mExercise_practice_tv)
    TextView mExercisePracticeTv;
    @BindView(R.id.relat)
    LinearLayout relat;
    @BindView(R.id.mExercise_price_tv)
    TextView mExercisePriceTv;
    @BindView(R.id.mExercise_start_time)
    TextView mExerciseStartTime;
    @BindView(R.id.mExercise_end_time)
    TextView mExerciseEndTime;
    @BindView(R.id.mExercise_search)
    ImageView mExerciseSearch;
    @BindView(R.id.mExercise_expandable)
    ExpandableListView mExerciseExpandable;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mExercise_week_btn)
    RadioButton mExerciseWeekBtn;
    @BindView(R.id.mExercise_month_btn)
    RadioButton mExerciseMonthBtn;
    @BindView(R.id.mExercise_year_brn)
    RadioButton mExerciseYearBrn;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mExercise_group)
    RadioGroup mExerciseGroup;
    /**
     * Insertion-ordered map from formatted creation time to its records, so groups keep arrival
     * order. It is cleared on every refresh and extended by each load-more page.
     */
    private Map<String, List<PracticeRecordBean.PracticeRecordListBean>> listMap = new LinkedHashMap<>();
    private ExerciseExpandableAdapter exerciseAdapter;
    /**
     * Zero-based index of the last page asked for. onLoadMore increments it before comparing it
     * with totalPage.
     */
    private int currentPage = 0;
    /**
     * Taken from the pagination of the latest non-empty response. It is 0 until then, so a
     * load-more before any response only finishes the animation.
     */
    private int totalPage;
    /**
     * Stays null until a preset button or the start-date picker sets it, and is passed to the
     * presenter as it is, null included.
     */
    private String startTime;
    private String endTime;
    /**
     * Record the user tapped last. onDismissListener and membersExpired read it, so both depend on
     * a tap having happened first.
     */
    private PracticeRecordBean.PracticeRecordListBean practiceRecordListBean;
    /**
     * Group list last built from listMap. It is null until the first non-empty response.
     */
    private List<PracticeRecordNewBean> listByMap;
    private String studentMainId;

    @Override
    @RequiresApi(api = 23)
    protected void initView() {
        // The network check picks between the error view and autoRefresh, which calls onRefresh
        // and so requests page 0.
        setStatus();
        mSeriesNoSale.setText("练习记录");
        // Only the end of the range gets a default here; startTime remains null for the first
        // load.
        endTime = TimeUtils.currentTime();
        mExerciseEndTime.setText(endTime);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }

        exerciseAdapter = new ExerciseExpandableAdapter(null, this);
        mExerciseExpandable.setAdapter(exerciseAdapter);
        exerciseAdapter.setChildlOnClikcListener(this);
        mExerciseExpandable.setGroupIndicator(null);
        // Consuming every group click (returning true) stops the user from collapsing groups.
        // getPracticeRecord expands them all instead.
        mExerciseExpandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the one given to onPageEnd in onPause, so each start has a
        // matching end.
        MobclickAgent.onPageStart("练习记录");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("练习记录");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_exercise);
    }

    @Override
    protected ExercisePresenter createPresenter() {
        return new ExercisePresenter();
    }

    @OnClick({R.id.mGobackImg, R.id.mExercise_week_btn, R.id.mExercise_month_btn, R.id.mExercise_year_brn, R.id.mExercise_start_time, R.id.mExercise_end_time, R.id.mExercise_search})
    public void onClick(View view) {
        // Declared outside the switch because the start-date listener captures it. It is assigned
        // only once, which keeps it effectively final.
        DatePicker datePicker;
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            // Each preset button follows the same order: log the choice, set a range ending now,
            // show both dates, make the list visible, reload page 0, then switch to the error view
            // if offline. The request is still sent when offline.
            case R.id.mExercise_week_btn:
                UmengEvent.dayType(UmengEvent.TYPE_WEEK);
                startTime = TimeUtils.getWeekStartTime();
                endTime = TimeUtils.currentTime();
                mExerciseStartTime.setText(startTime);
                mExerciseEndTime.setText(endTime);
                checkView();
                refresh();
                checkNet();
                break;
            case R.id.mExercise_month_btn:
                UmengEvent.dayType(UmengEvent.TYPE_MONTH);
                startTime = TimeUtils.getTimeOfMonthStart();
                endTime = TimeUtils.currentTime();
                mExerciseStartTime.setText(startTime);
                mExerciseEndTime.setText(endTime);
                checkView();
                refresh();
                checkNet();
                break;
            case R.id.mExercise_year_brn:
                UmengEvent.dayType(UmengEvent.TYPE_YEAR);
                startTime = TimeUtils.getTimeOfYearStart();
                endTime = TimeUtils.currentTime();
                mExerciseStartTime.setText(startTime);
                mExerciseEndTime.setText(endTime);
                checkView();
                refresh();
                checkNet();
                break;
            case R.id.mExercise_start_time:
                datePicker = new DatePicker(this);
                new AlertDialog.Builder(this)
                        .setView(datePicker)
                        .setTitle("选择开始日期")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // DatePicker months are zero-based, hence the +1, so a month index
                                // of 2 shows as 3. Days and months are not zero-padded.
                                Log.i("TAG", "onClick: " + datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                                mExerciseStartTime.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                                // startTime is read back from the label, so it holds the same
                                // unpadded text. Choosing a date does not reload; search does.
                                startTime = mExerciseStartTime.getText().toString();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.mExercise_end_time:
                DatePicker endDatePicker = new DatePicker(this);
                // When a start exists, the end picker cannot go before it. The start text is
                // parsed with the "yyyy-MM-dd" pattern.
                if (startTime != null) {
                    endDatePicker.setMinDate(TimeUtils.getDatelongMills(startTime, "yyyy-MM-dd"));
                }
                new AlertDialog.Builder(this)
                        .setView(endDatePicker)
                        .setTitle("选择结束日期")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mExerciseEndTime.setText(endDatePicker.getYear() + "-" + (endDatePicker.getMonth() + 1) + "-" + endDatePicker.getDayOfMonth());
                                endTime = mExerciseEndTime.getText().toString();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            // Search reloads with whatever range is currently set, including a null start.
            case R.id.mExercise_search:
                checkView();
                refresh();
                checkNet();
                break;
            default:
                break;
        }
    }

    private void refresh() {
        // This loading dialog cannot be cancelled, unlike the one in showProgress.
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
        // Clearing the map first keeps records from the previous range out of the new results.
        // Page 0 is then requested again.
        listMap.clear();
        exerciseAdapter.setUpData(listByMap);
        currentPage = 0;
        mPresenter.getRefreshPracticeRecord(currentPage, startTime, endTime);
    }

    private void checkNet() {
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
        // Besides closing the dialog, it ends both the refresh and load-more animations with no
        // delay.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void getPracticeRecord(PracticeRecordBean practiceRecordBean) {
        // The animations are ended first so they stop even when the response turns out to be
        // empty.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        try {
            // A total of zero switches to the empty view and returns early, leaving totalPage and
            // the counters unchanged.
            if (practiceRecordBean.getNum() == 0) {
                showEmptyView();
                return;
            } else {
                if (mRefreshLayout.getVisibility() == View.GONE) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Updated on every non-empty response, so later load-more checks use the latest page
        // count.
        totalPage = practiceRecordBean.getPagination().getTotalPages();

        // Both totals pass through Double and are truncated to int, so 12.9 shows as "12".
        mExercisePracticeTv.setText(new Double(practiceRecordBean.getNum()).intValue() + "");
        mExercisePriceTv.setText(new Double(practiceRecordBean.getSumPoint()).intValue() + "");

        List<PracticeRecordBean.PracticeRecordListBean> practiceRecordList = practiceRecordBean.getPracticeRecordList();
        // A null or empty record list leaves the groups and adapter as they were, but the totals
        // above are already updated.
        if (practiceRecordList == null) {
            return;
        }
        if (practiceRecordList.size() <= 0) {
            return;
        }
        //这里做了处理，如果key值存在，直接在原先的list上进行添加，这样不存在重复项。
        for (int i = 0; i < practiceRecordList.size(); i++) {
            String formatCreateTm = practiceRecordList.get(i).getFormatCreateTm();
            if (listMap.containsKey(formatCreateTm)) {
                List<PracticeRecordBean.PracticeRecordListBean> list = listMap.get(formatCreateTm);
                list.add(practiceRecordList.get(i));
                // Removing and re-inserting the key moves it to the end of the LinkedHashMap
                // order. With keys A then B, a new record for A leaves the order as B then A.
                listMap.remove(formatCreateTm);
                listMap.put(formatCreateTm, list);
            } else {
                List<PracticeRecordBean.PracticeRecordListBean> list = new ArrayList<>();
                list.add(practiceRecordList.get(i));
                listMap.put(formatCreateTm, list);
            }
        }
        // The whole group list is rebuilt from the map on every page, so the adapter receives
        // every group merged since the last refresh.
        listByMap = getListByMap(listMap);
        exerciseAdapter.setUpData(listByMap);
        // Groups can't be opened by tapping, so each one is expanded here after every update.
        for (int i = 0; i < listByMap.size(); i++) {
            mExerciseExpandable.expandGroup(i);
        }
    }

    /**
     * Builds one bean per map key in iteration order, with the key as its time and the map's own
     * list as its records. An empty map gives an empty list.
     */
    public static List<PracticeRecordNewBean> getListByMap(Map<String, List<PracticeRecordBean.PracticeRecordListBean>> map) {

        List<PracticeRecordNewBean> numList = new ArrayList<>();
        for (Object o : map.keySet()) {
            String keyString = o.toString();
            PracticeRecordNewBean bean = new PracticeRecordNewBean();
            bean.setTime(keyString);
            bean.setPracticeRecordList(map.get(keyString));
            numList.add(bean);
        }
        return numList;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The counter grows even when no request is sent. With totalPage 3, pages 1 and 2 are
        // requested; the next pull reaches 3 and only ends the animation. Later pulls keep
        // increasing the counter until a refresh resets it.
        currentPage++;
        if (currentPage < totalPage) {
            mPresenter.getLoadMorePracticeRecord(currentPage, startTime, endTime);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Unlike refresh(), this shows no loading dialog and does not touch the adapter. Clearing
        // the map makes the next response rebuild the groups from scratch.
        listMap.clear();
        currentPage = 0;
        mPresenter.getRefreshPracticeRecord(currentPage, startTime, endTime);
    }

    private void showErrorView() {
        // Hides the list and shows the offline hint with a retry action. Retry checks the network
        // again and either restores the list and starts a refresh, or shows this view again.
        try {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.network_not_available);
            emptyRetry.setVisibility(View.VISIBLE);
            emptyRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.hasNetwork(ExerciseActivity.this)) {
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

    private void showEmptyView() {
        try {
            // Clears the adapter's data before hiding the list. Retry is made INVISIBLE, not GONE,
            // so it keeps its space in the layout.
            exerciseAdapter.setUpData(null);
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.no_data);
            emptyRetry.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkView() {
        try {
            // The reverse of the empty and error views, applied only while the list is hidden.
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChildlClikc(PracticeRecordBean.PracticeRecordListBean practiceRecordListBean) {
        // The record is stored before anything else because the dialog and practice-screen
        // callbacks read it from this field.
        this.practiceRecordListBean = practiceRecordListBean;
        checkDredgeState(practiceRecordListBean.getPermissionType(), practiceRecordListBean.getMyOrder());
    }

    private void checkDredgeState(int permissionType, int myOrder) {
        // An order value of 0 opens the course dialog for the record's course type. Any other
        // value opens the practice screen at once. permissionType is not used here.
        if (myOrder == 0) {
            OpenCourseDialog openCoursePop = new OpenCourseDialog(this,practiceRecordListBean.getCourseTypeId());
            openCoursePop.show();
        } else {
            onDismissListener(true);
        }
    }

    @Override
    public void onDismissListener(boolean openRightNow) {
        // Opens the practice screen for the stored record's song id with -1L and true. When the
        // flag is false, nothing happens.
        if (openRightNow) ActivityUtils.openPracticeMain(this, practiceRecordListBean.getSongId(), -1L, true);
    }

    @Override
    public void getLastByStudentId(CountDownBean countDownBean) {
        membersExpired(countDownBean);
    }

    @Override
    public void onError(String code, String msg) {
        // Only the message is shown; the code is ignored. The loading dialog and animations are
        // not touched here.
        ToastUtil.customMsgToastShort(this, msg);
    }

    private void membersExpired(CountDownBean countDownBean) {
        // The listener is registered on the shared instance before expired runs, so a later
        // dismissal calls back into onDismissListener for the stored record.
        MembersExpired.getInstance().setOnCountDownDismissListener(this);
        MembersExpired.getInstance().expired(countDownBean,this,practiceRecordListBean.getCourseTypeId());
    }
}
