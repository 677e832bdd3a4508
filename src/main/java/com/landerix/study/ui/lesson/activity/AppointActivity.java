/*
 * Lets a student pick a teacher, see that teacher's bookable time blocks in a schedule grid that
 * switches between two seven-day views, select blocks and submit them for a booking check. On
 * startup the teacher list is requested, and getTeachers fills the horizontal teacher tabs and
 * loads the first teacher's blocks. Tab clicks and pull-to-refresh reload the blocks for the
 * active tab. The selection lives in scheduleView, and its change listener mirrors it into the
 * selected-lessons list. Submitting first groups adjacent selected blocks and may show a merge
 * dialog, then sends the status-2 ids to the presenter, and checkOrder either opens the confirm
 * screen or reports the server's error code.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.adapter.AppointTeacherAdapter;
import com.landerix.study.ui.lesson.adapter.SelectedLessonAdapter;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.bean.TeacherBean;
import com.landerix.study.ui.lesson.presenter.AppointPresenter;
import com.landerix.study.ui.lesson.view.AppointView;
import com.landerix.study.ui.lesson.views.AppointCommonDialog;
import com.landerix.study.ui.lesson.views.AppointMergeDialog;
import com.landerix.study.ui.lesson.views.AppointScheduleView;
import com.landerix.study.ui.lesson.views.BindTeacherDialog;
import com.landerix.study.ui.lesson.views.ConfirmDialog;
import com.landerix.study.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class AppointActivity extends BaseMvpActivity<AppointView, AppointPresenter> implements AppointView, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mConfirm_order_tv)
    TextView mConfirmOrderTv;
    @BindView(R.id.mAppoint_change_week)
    TextView mAppointChangeWeek;
    @BindView(R.id.mAppointPrice)
    TextView mAppointPrice;

    @BindView(R.id.scheduleView)
    AppointScheduleView scheduleView;

    @BindView(R.id.mAppoint_recy)
    RecyclerView mTeacherRecy;

    @BindView(R.id.mAppoint_selected)
    RecyclerView mSelectedRecy;

    private AppointTeacherAdapter teacherAdapter;
    private SelectedLessonAdapter selectedLessonAdapter;
    /**
     * Holds the teacher list from the last getTeachers response; onRefresh indexes it with
     * teacherAdapter's active index, so initTab sets both from the same list.
     */
    private List<TeacherBean> mTeacherBeanList;
    private BindTeacherDialog bindDialog;
    /**
     * Holds the week view that scheduleView shows; onClick only ever toggles it between 0 and 1.
     */
    private int currentWeekIndex = 0;

    List<AppointBean> selectedAppointList;
    private ConfirmDialog confirmDialog;
    AppointCommonDialog appointCommonDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_appoint);
    }

    @Override
    protected void initData() {

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        initAdapter();
        mSeriesNoSale.setText("约课");

        mHeaderRightTv.setVisibility(View.VISIBLE);
        mHeaderRightTv.setText("添加老师");

        // The response arrives in getTeachers, which hands the list to initTab to build the tabs.
        showProgress();
        mPresenter.getTeachers();
        scheduleView.setOnCellSelectedChangeListener(new AppointScheduleView.onCellSelectedChange() {
            @Override
            public void onChange() {
                // Runs on every cell toggle and mirrors the schedule's selection into the bottom
                // list; checkModify later reads that adapter to decide whether leaving needs
                // confirmation.
                selectedAppointList = scheduleView.getSelectedAppointList();
                if (selectedLessonAdapter != null && selectedAppointList != null) {
                    selectedLessonAdapter.setNewData(selectedAppointList);
                }
            }
        });

        // Only pull-to-refresh is used, and it reloads the active teacher's blocks in onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Resets the tabs to the first teacher and loads that teacher's blocks. A null or empty list
     * clears the tabs and makes no schedule request. Because bindTeacher reloads teachers through
     * here, binding a new teacher also moves the selection back to the first tab.
     */
    private void initTab(List<TeacherBean> beans) {
        teacherAdapter.setNewData(beans);
        teacherAdapter.setActiveIndex(0);
        mTeacherBeanList = beans;
        if (beans == null || beans.size() <= 0) return;
        showProgress();
        mPresenter.getTeacherAppointList(beans.get(0).getId());
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mTeacherRecy.setLayoutManager(layoutManager);

        teacherAdapter = new AppointTeacherAdapter(R.layout.item_lesson_teacher, null);
        teacherAdapter.setOnItemClickListener(this);
        mTeacherRecy.setAdapter(teacherAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSelectedRecy.setLayoutManager(layoutManager2);

        selectedLessonAdapter = new SelectedLessonAdapter(R.layout.item_lesson_selected, null);
        mSelectedRecy.setAdapter(selectedLessonAdapter);
    }

    @OnClick({R.id.mHeader_right_tv, R.id.mConfirm_order_tv, R.id.mGobackImg, R.id.mAppoint_change_week})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mHeader_right_tv://添加老师
                showBindDialog();
                break;
            case R.id.mConfirm_order_tv://提交
                mergeLesson();
                break;
            case R.id.mGobackImg://返回
                checkModify();
                break;
            case R.id.mAppoint_change_week://切换周
                // Flips 0 to 1 or 1 to 0; both the label and scheduleView then follow the new
                // value.
                if (currentWeekIndex == 0) {
                    currentWeekIndex = 1;
                } else {
                    currentWeekIndex = 0;
                }
                setChangeWeekText();
                scheduleView.setWeekIndex(currentWeekIndex);
                ToastUtil.customMsgToastShort(this, "已切换");
                break;
            default:
        }
    }

    /**
     * 检查选择合并预约的课程
     */
    private void mergeLesson() {
        //1.筛选选择的课程
        List<AppointBean> selectedBeans = new ArrayList<>();
        // Sorting below works on this copy, not on the list returned by scheduleView.
        selectedBeans.addAll(scheduleView.getSelectedAppointList());
        if (selectedBeans.size() == 0) {
            ToastUtil.customMsgToastShort(this, "请选择要预约的课程");
            return;
        }
        //2.排序
        Collections.sort(selectedBeans, new Comparator<AppointBean>() {
            public int compare(AppointBean a, AppointBean b) {
                return a.compareTo(b);// 内部已重写了compareTo
            }
        });
        //3.查找连续的时间
        List<LinkedList<AppointBean>> list = new ArrayList<>();
        LinkedList<AppointBean> temp = new LinkedList<>();

        // Seeds the first run with the earliest block so that temp.getLast() always has a value
        // inside the loop.
        temp.addFirst(selectedBeans.get(0));
        // Trace for sorted blocks A, B, C, E, where B follows A, C follows B and E does not follow
        // C: A equals the seed and is skipped, B and C extend the run to [A,B,C], E closes that
        // run into list and starts [E], and [E] is dropped after the loop, leaving one run to
        // offer for merging.
        for (int i = 0; i < selectedBeans.size(); i++) {
            AppointBean last = temp.getLast();
            AppointBean cur = selectedBeans.get(i);
            // The seed comes back at i == 0 and is skipped here; any later block equal to the
            // run's last block is skipped as well.
            if (cur.equals(last)) {
                continue;
            }

            // The input is sorted, so a run grows only while each block directly follows the block
            // before it.
            if (cur.isNextBlock(last)) {//时间连续
                temp.add(cur);
            } else {
                // Single blocks are dropped; only runs of two or more adjacent blocks are offered
                // for merging.
                if (temp.size() > 1) {
                    list.add(temp);
                }
                temp = new LinkedList<>();//重新累计时间
                temp.addFirst(cur);
            }
        }
        // The loop closes a run only when adjacency breaks, so the final run is flushed here.
        if (temp != null && temp.size() > 1) {
            list.add(temp);
        }
        // With no adjacent runs the selection goes straight to the check; otherwise it is
        // submitted only when the user confirms in the merge dialog.
        if (list.size() == 0) {
            orderAppoint();
        } else {
            AppointMergeDialog mergeDialog = new AppointMergeDialog(this);
            mergeDialog.show();
            mergeDialog.setAppointBeanList(list);
            mergeDialog.setMerageListener(new AppointMergeDialog.OnMergeListener() {
                @Override
                public void onMerge() {
                    orderAppoint();
                }
            });
        }
    }


    /**
     * 检查预约的课程数据
     */
    private void orderAppoint() {
        List<Integer> ids = new ArrayList<>();
        // Reads the selection again instead of using the sorted copy. For example, blocks with
        // statuses 2, 1 and 2 send two ids.
        List<AppointBean> appointBeans = scheduleView.getSelectedAppointList();
        for (AppointBean bean : appointBeans) {
            if (bean.getStatus() == 2) {//只提交待约的课程
                ids.add(bean.getId());
            }
        }

        // When no selected block has status 2, nothing is sent and no message is shown.
        if (ids.size() > 0) {
            showProgress();
            mPresenter.checkOrder(ids);
        }


    }

    private void setChangeWeekText() {
        ///0后七天,  1前七天
        mAppointChangeWeek.setText(currentWeekIndex > 0 ? "前七天" : "后七天");
    }

    private void showBindDialog() {
        // A new dialog is built on every open, and the field points at the latest one, so
        // getTeacherByCode and bindTeacher update or dismiss only that instance.
        bindDialog = new BindTeacherDialog(this);
        bindDialog.setActionListener(new BindTeacherDialog.BindTeacherAction() {
            @Override
            public void onQuery(String teacherCode) {
                mPresenter.getTeacherByCode(teacherCode);
            }

            @Override
            public void onBind(int teacherId) {
                Log.e("onBind", "" + teacherId);
                mPresenter.bindTeacher(teacherId);
            }
        });
        bindDialog.show();
    }

    @Override
    protected AppointPresenter createPresenter() {
        return new AppointPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this page to the analytics library on every resume.
        MobclickAgent.onPageStart("约课页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void getTeacherByCode(SonznResponseBase<TeacherBean> response) {
        // Drops a lookup result that arrives after the bind dialog has closed. Null result data
        // means no teacher matched the code.
        if (bindDialog == null || !bindDialog.isShowing()) return;
        if (response.getResultData() == null) {
            ToastUtil.customMsgToastShort(this, "该教师不存在");
        } else {
            bindDialog.setTeacherInfo(response.getResultData());
        }
    }

    @Override
    public void getTeachers(SonznResponseBase<List<TeacherBean>> response) {
        initTab(response.getResultData());
    }

    @Override
    public void getTeacherAppointList(SonznResponseBase<List<AppointBean>> response) {
        // Ends the pull-to-refresh animation after a 100 ms delay whenever a block list arrives.
        mRefreshLayout.finishRefresh(100);

        List<AppointBean> list = response.getResultData();
        scheduleView.setAppointData(response.getResultData());
        // The price comes from the first block's teacher. A null or empty list, or a null price,
        // leaves a single space, so the label reads " 元".
        String price = list != null && list.size() > 0 && list.get(0).getTeacher().getLessonPrice() != null
                ? String.valueOf(list.get(0).getTeacher().getLessonPrice()) : " ";
        mAppointPrice.setText(price + "元");
    }

    @Override
    public void bindTeacher(SonznResponseBase response) {
        // Only error 0 is acted on: the dialog closes and the teacher list is reloaded. Any other
        // code gets no feedback here.
        if (response.getError() == 0) {
            ToastUtil.customMsgToastShort(this, "绑定教师成功！");
            if (bindDialog != null && bindDialog.isShowing()) {
                bindDialog.dismiss();
            }
            showProgress();
            mPresenter.getTeachers();
        }
    }

    /**
     * The current selection (the blocks in status 2, the ones that were checked) is passed on.
     */
    @Override
    public void checkOrder(int error, Object resultData) {
        // On success the list passed on is whatever getSelectedAppointList returns at this moment,
        // not the id list that was checked; it goes to AppointConfirmActivity under APPOINT_LIST.
        if (error == 0) {
            List<AppointBean> list = scheduleView.getSelectedAppointList();
            if (list != null && list.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("APPOINT_LIST", (Serializable) list);
                startActivity(AppointConfirmActivity.class, bundle);
            }


        } else if (error == 92008) {//超过单笔上限
            ToastUtil.customMsgToastShort(this, "超过单笔上限(5个)");

        } else if (error == 90015) {//提交的课程ID数组为空

            ToastUtil.customMsgToastShort(this, "提交的课程ID数组为空");

        } else if (error == 92001) {//课程已被购买或锁定(课程列表)
            ToastUtil.customMsgToastShort(this, "课程已被购买或锁定");
            // 92001 carries a list of AppointBean, 92007 a list of clashing pairs.
            List<AppointBean> bookingPeriodList = (List<AppointBean>) resultData;
            if (bookingPeriodList != null) {
                appointCommonDialog = new AppointCommonDialog(this, R.layout.dialog_appoint_common);
                appointCommonDialog.show();
                appointCommonDialog.setTitle("课程预约失败");
                appointCommonDialog.setSubTitle("以下课程已被购买或锁定，请重新预约。");
                appointCommonDialog.setAppointBeanList(bookingPeriodList);
                Log.i("---resultData ", bookingPeriodList.size() + "");
            }

        } else if (error == 92007) {//与其他已购课程时间冲突
            ToastUtil.customMsgToastShort(this, "与其他已购课程时间冲突");
            // The conflicting groups go to AppointConflictActivity under CONFLICT_LIST. Error
            // codes not matched above fall through without any message.
            List<List<AppointBean>> bookingPeriodList = (List<List<AppointBean>>) resultData;
            if (bookingPeriodList != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CONFLICT_LIST", (Serializable) bookingPeriodList);
                startActivity(AppointConflictActivity.class, bundle);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlights the tapped teacher, then loads that teacher's blocks; the active index set
        // here is the one onRefresh reuses.
        TeacherBean item = (TeacherBean) adapter.getData().get(position);
        teacherAdapter.setActiveIndex(position);
        teacherAdapter.notifyDataSetChanged();
        showProgress();
        mPresenter.getTeacherAppointList(item.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no teachers loaded there is nothing to reload, so the refresh animation is stopped
        // at once.
        if (mTeacherBeanList == null || mTeacherBeanList.size() <= 0) {
            mRefreshLayout.finishRefresh(100);
            return;
        }
        mPresenter.getTeacherAppointList(mTeacherBeanList.get(teacherAdapter.getActiveIndex()).getId());
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called; leaving always goes through checkModify,
        // which may ask first.
        checkModify();
    }

    private void checkModify() {
        // Leaves at once when nothing is selected, judged by the selected-lessons list that the
        // cell listener keeps in step with scheduleView.
        if (selectedLessonAdapter == null || selectedLessonAdapter.getData() == null || selectedLessonAdapter.getData().size() <= 0) {
            finish();
            return;
        }
        // Only the confirm callback finishes the activity; otherwise the selection stays on
        // screen.
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.show("您已选中课程,退出后将不保存,是否继续退出?"
                , new ConfirmDialog.IConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        finish();
                    }
                });

    }
}
