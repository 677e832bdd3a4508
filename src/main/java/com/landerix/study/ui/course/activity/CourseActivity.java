/*
 * Lists the student's offline courses in pages, filtered by check-in state. onResume and each
 * filter change call autoRefresh, which leads to onRefresh asking the presenter for page 0.
 * onLoadMore asks for the next page as long as it does not exceed totalPage. getCourseStudent
 * takes each result, sets totalPage, and either replaces or appends rows depending on isRefresh.
 * With no network, or when the result has zero rows, the list is hidden and a shared empty view
 * shows a hint, with a retry that reruns filter.
 */
package com.landerix.study.ui.course.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.course.adapter.CourseAdapter;
import com.landerix.study.ui.course.bean.CourseBean;
import com.landerix.study.ui.course.presenter.CoursePresenter;
import com.landerix.study.ui.course.view.CourseView;
import com.valmeren.student.lib.utils.NetUtils;

import java.util.List;

/**
 * Description : 我的课程 (线下课程列表, 全部 / 已签到 / 未签到)
 */
public class CourseActivity extends BaseMvpActivity<CourseView, CoursePresenter> implements CourseView,
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mCourse_recy)
    RecyclerView mCourseRecy;
    @BindView(R.id.mCourse_all_btn)
    RadioButton mCourseAllBtn;
    @BindView(R.id.mCourse_yes_sign_btn)
    RadioButton mCourseYesSignBtn;
    @BindView(R.id.mCourse_no_sign_brn)
    RadioButton mCourseNoSignBrn;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    /**
     * Reset to 0 by onRefresh and raised by one in each onLoadMore, even when no request is sent.
     */
    private int currentPage = 0;                                      //请求第几页(从0开始)
    private int totalPage;                                            //总页数
    /**
     * Tells getCourseStudent whether to replace the list (true) or append to it (false).
     */
    private boolean isRefresh = false;                                //是否是刷新
    /**
     * vo.isStudentCheckin: null 全部 (not sent), "true" 已签到, "false" 未签到
     */
    private String isStudentCheckin = null;
    private CourseAdapter courseAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_course);
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("我的课程");
        mHeaderRightImg.setVisibility(View.GONE);
        // Checking 全部 here matches isStudentCheckin starting as null, so the first load is
        // unfiltered.
        mCourseAllBtn.setChecked(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        intiAdapter();
        // Without network the error view shows at once, and onResume then skips autoRefresh, so
        // nothing loads until retry.
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Reloads on every return, so a sign-in made in the course details shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NetUtils.hasNetwork(this)) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void intiAdapter() {
        mCourseRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        courseAdapter = new CourseAdapter(R.layout.item_course, null);
        mCourseRecy.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.mGobackImg, R.id.mHeader_right_img, R.id.mCourse_all_btn, R.id.mCourse_yes_sign_btn, R.id.mCourse_no_sign_brn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mCourse_all_btn:
                isStudentCheckin = null;
                filter();
                break;
            case R.id.mCourse_yes_sign_btn:
                isStudentCheckin = "true";
                filter();
                break;
            case R.id.mCourse_no_sign_brn:
                isStudentCheckin = "false";
                filter();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: first restore the list if it is hidden, then drop the old filter's rows so
     * they do not linger, then call autoRefresh, which runs onRefresh with the new
     * isStudentCheckin.
     */
    private void filter() {
        // The filter value has already changed at this point, so a retry or the next onResume with
        // network loads with it.
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
            return;
        }
        checkView();
        courseAdapter.setNewData(null);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.getCourseStudent(currentPage, isStudentCheckin);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        currentPage++;
        // Example: with totalPage 2, load more requests pages 1 and 2; a third pull raises
        // currentPage to 3 and only stops the footer after 500 ms.
        if (currentPage <= totalPage) {
            mPresenter.getLoadMoreCourseStudent(currentPage, isStudentCheckin);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void getCourseStudent(CourseBean bean) {
        // Both indicators are stopped first, so a null result still ends the spinner.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (bean == null) {
            return;
        }
        // This is integer division: 25 rows give totalPage 2 and 9 rows give 0, so with 9 rows the
        // first load more sends no request.
        totalPage = bean.getPagination().getTotalRows() / 10;
        // Zero total rows shows the empty view, and showEmptyView leaves the adapter cleared.
        if (bean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        }
        checkView();
        List<CourseBean.PaginationBean.ResultListBean> rows = bean.getPagination().getResultList();
        // On refresh, rows replace the data even when null; on load more, a null page is skipped.
        if (isRefresh) {
            courseAdapter.setNewData(rows);
        } else if (rows != null) {
            courseAdapter.addData(rows);
        }
    }

    /**
     * 查看课程: 课程流程与作业
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the course details and passes the row's id under the key "id".
        CourseBean.PaginationBean.ResultListBean item = (CourseBean.PaginationBean.ResultListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        startActivity(CourseDetaisActivity.class, bundle);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Also stops both indicators, so a request that ends through hideProgress rather than
        // getCourseStudent still ends the pull state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void checkView() {
        // Acts only when the list is hidden, so calling it while the list is already shown changes
        // nothing.
        if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        courseAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry but keeps its layout space, since there is nothing to retry on
        // an empty result.
        emptyRetry.setVisibility(View.INVISIBLE);
    }

    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        // Retry goes through filter, which checks the network again and keeps the error view if it
        // is still down.
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter();
            }
        });
    }
}
