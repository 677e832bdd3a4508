/*
 * Shows a course's sign-in and review steps as a four-row list and opens a detail dialog when a
 * child view in a row is clicked. The course id comes from the arguments set by getFragment.
 * onResume sends that id to the presenter, and the FlowView callback getCourseFlow stores the
 * returned FlowBean and fills the adapter. The click handler and showDialog then read the stored
 * flowBean: row 1 shows the teacher's review. Any other row opens StudentSignActivity when no
 * check-in time exists, and otherwise shows the student's recorded sign-in.
 */
package com.landerix.study.ui.course.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.course.activity.StudentSignActivity;
import com.landerix.study.ui.course.adapter.FlowAdapter;
import com.landerix.study.ui.course.bean.FlowBean;
import com.landerix.study.ui.course.presenter.FlowPresenter;
import com.landerix.study.ui.course.view.FlowView;

import java.util.ArrayList;
import java.util.List;

public class FlowFragment extends BaseMvpFragment<FlowView, FlowPresenter> implements BaseQuickAdapter.OnItemChildClickListener, FlowView {
    @BindView(R.id.mFlow_recy)
    RecyclerView mFlowRecy;

    private FlowAdapter flowAdapter;
    /**
     * Placeholder strings "0" through "3" that become the four adapter rows; positions 0 to 3 are
     * what onItemChildClick branches on.
     */
    private List<String> strList;
    private int id;//课程id
    /**
     * Null until the first non-null getCourseFlow result. It is assigned before any rows are
     * added, so a row click always finds it set.
     */
    private FlowBean flowBean;

    @Override
    protected void initData() {
        strList = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            strList.add(i + "");
    }

    @Override
    protected void initView() {
        // getArguments() is null if the fragment was not built through getFragment or given
        // arguments, and a missing "id" key yields 0.
        id = getArguments().getInt("id");
        intiAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the flow is fetched again after returning
        // from StudentSignActivity.
        mPresenter.getCourseFlow(id);
    }

    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFlowRecy.setLayoutManager(manager);
        // Starts with no data, so no rows and no clicks exist until getCourseFlow supplies them.
        flowAdapter = new FlowAdapter(R.layout.item_flow, null);
        flowAdapter.setOnItemChildClickListener(this);
        mFlowRecy.setAdapter(flowAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_flow;
    }

    @Override
    protected FlowPresenter createPresenter() {
        return new FlowPresenter();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 1 is the teacher-review row; every other position (0, 2 or 3) takes the sign-in
        // path.
        if (position == 1) {
            showDialog(1);
        } else {
            // TextUtils.isEmpty treats both null and "" as not yet checked in, which sends the
            // user to sign in for this course id; otherwise the existing sign-in is shown
            // read-only.
            if (TextUtils.isEmpty(flowBean.getEntity().getCheckinTm())) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                startActivity(StudentSignActivity.class, bundle);
            } else showDialog(2);
        }
    }

    private void showDialog(int i) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // A new dialog view is inflated on each call, so text set here never carries over from an
        // earlier dialog.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_flow_sign, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        TextView mDialog_title_tv = contentView.findViewById(R.id.mDialog_title_tv);
        TextView mDialog_ping_title = contentView.findViewById(R.id.mDialog_ping_title);
        TextView mDialog_ping_tv = contentView.findViewById(R.id.mDialog_ping_tv);
        TextView mDialog_des_title = contentView.findViewById(R.id.mDialog_des_title);
        TextView mDialog_des_tv = contentView.findViewById(R.id.mDialog_des_tv);
        TextView mDialog_price_tv = contentView.findViewById(R.id.mDialog_price_tv);
        LinearLayout mDialog_liner = contentView.findViewById(R.id.mDialog_liner);
        if (i == 1) {
            mDialog_title_tv.setText("老师点评");
            mDialog_ping_title.setText("老师： ");
            mDialog_des_title.setText("详情： ");
            mDialog_liner.setVisibility(View.VISIBLE);
            if (flowBean.getEntity() != null) {
                mDialog_ping_tv.setText(flowBean.getEntity().getTeacherName());
                // Empty content is skipped, leaving the layout's own text in the details field.
                if (!TextUtils.isEmpty(flowBean.getEntity().getTeacherContent()))
                    mDialog_des_tv.setText(Html.fromHtml(flowBean.getEntity().getTeacherContent()));
            }
            // Shown with a leading plus, so a point of 5 displays as +5.
            if (flowBean.getBonusPoint() != null) {
                mDialog_price_tv.setText("+" + flowBean.getBonusPoint().getPoint());
            }
        } else {
            mDialog_title_tv.setText("学生签到");
            mDialog_ping_title.setText("给老师评分： ");
            mDialog_des_title.setText("评价详情： ");
            // The bonus row is hidden on the sign-in path because only the review branch fills
            // mDialog_price_tv.
            mDialog_liner.setVisibility(View.GONE);
            if (flowBean.getEntity() != null) {
                // Grades 1, 2 and 3 map to 优, 良 and 中; any other value, including an unset 0,
                // shows 不做评论. For example, a grade of 2 displays 良.
                if (flowBean.getEntity().getStudentGrade() == 1) {
                    mDialog_ping_tv.setText("优");
                } else if (flowBean.getEntity().getStudentGrade() == 2) {
                    mDialog_ping_tv.setText("良");
                } else if (flowBean.getEntity().getStudentGrade() == 3) {
                    mDialog_ping_tv.setText("中");
                } else mDialog_ping_tv.setText("不做评论");
                if (!TextUtils.isEmpty(flowBean.getEntity().getStudentContent()))
                    mDialog_des_tv.setText(Html.fromHtml(flowBean.getEntity().getStudentContent()));
            }
        }
        dialog.show();
    }

    public static FlowFragment getFragment(int id) {
        FlowFragment fragment = new FlowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getCourseFlow(FlowBean bean) {
        // A null result is ignored, so the previous flowBean and rows stay on screen.
        if (bean == null) return;
        flowBean = bean;
        // flowBean was set just above, so clicks on these new rows read this result; setData then
        // hands the same bean to the adapter.
        flowAdapter.setNewData(strList);
        flowAdapter.setData(bean);
    }
}
