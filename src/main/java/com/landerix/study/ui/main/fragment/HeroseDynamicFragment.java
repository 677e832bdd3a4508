/*
 * Shows a student's dynamic entries for a date range as a paged, pull-to-refresh list, and lets a
 * tapped entry open practice or a course prompt. getFragment packs the arguments into a Bundle,
 * and initView unpacks them, builds the adapter, trims the times and requests page 0. Results
 * return through getForHeroDynamic, which replaces the rows after a refresh and appends them
 * otherwise, while onError rolls back a failed page step. A child tap parses the row's JSON into
 * dynamicJsonBean, which the later callbacks read.
 */
package com.landerix.study.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.MembersExpired;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.main.adapter.DynamicAdapter;
import com.landerix.study.ui.main.bean.DynamicJsonBean;
import com.landerix.study.ui.main.bean.HeroseDynamicBean;
import com.landerix.study.ui.main.presenter.HeroseDynamicPresenter;
import com.landerix.study.ui.main.view.HeroseDynamicView;
import com.landerix.study.utils.LoadingDialog;

import java.util.List;

public class HeroseDynamicFragment extends BaseMvpFragment<HeroseDynamicView, HeroseDynamicPresenter> implements HeroseDynamicView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, OnCountDownDismissListener {
    @BindView(R.id.mDynammic_recy)
    RecyclerView mDynammicRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private DynamicAdapter dynamicAdapter;
    private int studentId;
    /**
     * Chooses replace or append in getForHeroDynamic. It starts false, so the first page-0 load
     * appends into the empty adapter.
     */
    private boolean isRefresh = false;
    /**
     * Highest page index onLoadMore allows, recomputed from each response.
     */
    private int totalPage;
    private int currentPage = 0;
    private String newStartTime;
    private String newEndTime;
    /**
     * Null until the first item child tap, then set on each tap and read by checkDredgeState,
     * onDismissListener and membersExpired.
     */
    private DynamicJsonBean dynamicJsonBean;
    private String studentMainId;
    private String name;
    private String imgUrl;
    private int sex;

    @Override
    protected HeroseDynamicPresenter createPresenter() {
        return new HeroseDynamicPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_herose_dynamic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        studentId = getArguments().getInt("studentId");
        String startTime = getArguments().getString("startTime");
        String endTime = getArguments().getString("endTime");
        name = getArguments().getString("name");
        imgUrl = getArguments().getString("imgUrl");
        sex = getArguments().getInt("sex");
        // Runs after name, imgUrl and sex are read, because the adapter takes them in its
        // constructor; called earlier, it would receive null and 0.
        intiAdapter();

        // Keeps the text before the first "T". The argument must contain a "T", since indexOf
        // returning -1 makes substring throw.
        newStartTime = startTime.substring(0, startTime.indexOf("T"));
        newEndTime = endTime.substring(0, endTime.indexOf("T"));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off while the rows do not fill the list.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mPresenter.forHeroDynamic(studentId, 0, newStartTime, newEndTime);
        studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
    }


    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDynammicRecy.setLayoutManager(manager);
        dynamicAdapter = new DynamicAdapter(R.layout.item_herose_dynamic, null, name, imgUrl, sex);
        mDynammicRecy.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemChildClickListener(this);
    }

    public static HeroseDynamicFragment getFragment(int studentId, String startTime, String endTime, String name, String imgUrl, int sex) {
        HeroseDynamicFragment fragment = new HeroseDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("studentId", studentId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("name", name);
        bundle.putString("imgUrl", imgUrl);
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showProgress() {

        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getForHeroDynamic(HeroseDynamicBean data) {
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        // Integer division by 10 rows a page: 25 rows gives 2, so onLoadMore permits pages 1 and 2
        // after page 0.
        totalPage = data.getPagination().getTotalRows() / 10;
        List<HeroseDynamicBean.PaginationBean.ResultListBean> resultList = data.getPagination().getResultList();
        // Both indicators are already stopped, so a null list just leaves the rows as they were.
        if (resultList == null) return;
        if (isRefresh) {
            dynamicAdapter.setNewData(resultList);
        } else {
            dynamicAdapter.addData(resultList);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page advances before the check. Past the last page, no request is made and the
        // indicator closes after 500 ms.
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.forHeroDynamicLoadMore(studentId, currentPage, newStartTime, newEndTime);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Refresh always restarts from page 0 and marks the result to replace the rows.
        currentPage = 0;
        mPresenter.forHeroDynamic(studentId, currentPage, newStartTime, newEndTime);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter row is a ResultListBean, and the row's jsonObj text is
        // what gets parsed.
        String jsonObj = ((HeroseDynamicBean.PaginationBean.ResultListBean) adapter.getData().get(position)).getJsonObj();
        Gson gson = new Gson();
        // Any exception from parsing or from reading the parsed bean is caught here, so a bad row
        // makes the tap do nothing.
        try {
            dynamicJsonBean = gson.fromJson(jsonObj, DynamicJsonBean.class);
            checkDredgeState(dynamicJsonBean.getPermissionType(), dynamicJsonBean.getMyOrder());
        } catch (Exception e) {
            e.getStackTrace();
        }


    }

    /**
     * 判断权限类型和是否购买
     */
    private void checkDredgeState(int permissionType, int myOrder) {
        // Only myOrder decides: 0 shows the course dialog for courseTypeId, and any other value
        // goes straight through onDismissListener(true) to practice.
        if (myOrder == 0) {
            new OpenCourseDialog(getActivity(), dynamicJsonBean.getCourseTypeId()).show();
        } else {
            onDismissListener(true);
        }
    }

    @Override
    public void getLastByStudentId(CountDownBean data) {
        membersExpired(data);
    }


    @Override
    public void onError(String code, String message) {
        // Undoes onLoadMore's increment so the next load-more asks for the same page again; for
        // example, a failed page 2 sets currentPage back to 1.
        if (!isRefresh && currentPage > 0) {
            currentPage--;
        }
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        ToastUtil.customMsgToastShort(getActivity(), message);
    }

    @Override
    public void onDismissListener(boolean confrimed) {
        // Only a confirmed dismissal opens practice, using songId from the last tapped row.
        if (confrimed) {
            ActivityUtils.openPracticeMain(getActivity(), dynamicJsonBean.getSongId(), -1L, true);
        }
    }

    // 会员过期
    private void membersExpired(CountDownBean data) {
        // The listener is set before expired runs, so its dismissal comes back to
        // onDismissListener here.
        MembersExpired.getInstance().setOnCountDownDismissListener(this);
        MembersExpired.getInstance().expired(data, getActivity(), dynamicJsonBean.getCourseTypeId());
    }

}
