/*
 * Draws a fixed four-step course timeline: start, teacher check-in, student check-in and end. The
 * String items are ignored. Each row's content comes from its adapter position and the FlowBean
 * passed through setData. setData must be called before any row binds, because convert
 * dereferences it. Rows are recycled, so branches re-show views that another position hid.
 */
package com.landerix.study.ui.course.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.course.bean.FlowBean;
import com.landerix.study.utils.TimeUtils;

import java.util.List;

public class FlowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * All rows read this one record. setData only replaces it and does not refresh, so the caller
     * must notify the adapter for the change to appear.
     */
    private FlowBean flowBean;

    public FlowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    public void setData(FlowBean flowBean) {
        this.flowBean = flowBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 0) {
            // In this library setVisible(false) leaves a view INVISIBLE and still taking space.
            // setGone(false) collapses it to GONE. Passing true to either shows the view.
            helper.setVisible(R.id.mFolw_top_img, false);
            helper.setGone(R.id.mFlow_check_tv, false);
            helper.setVisible(R.id.mFlow_class_tv, true);
            // The class label shows the entity's minute value in parentheses.
            helper.setText(R.id.mFlow_dianping_tv, "课程开始").
                setText(R.id.mFlow_class_tv, "(" + flowBean.getEntity().getMinute() + "分钟)").
                setText(R.id.mFlow_time_tv, flowBean.getEntity().getCourseStartTime());


        } else {
            helper.setVisible(R.id.mFolw_top_img, true);


        }

        if (adapterPosition == 1) {
            helper.setGone(R.id.mFlow_class_tv, false);
            // If there is no teacher check-in time, the time slot shows a fixed message and the
            // caption is hidden. Otherwise the check-in time and a caption are shown.
            if (TextUtils.isEmpty(flowBean.getEntity().getTeacherCheckTime())) {
                helper.setText(R.id.mFlow_time_tv, "老师未签到").
                    setVisible(R.id.mFlow_dianping_tv, false);

            } else {

                helper.setText(R.id.mFlow_time_tv, flowBean.getEntity().getTeacherCheckTime())
                    .setText(R.id.mFlow_dianping_tv, "老师已签到");
            }
            // The check button appears only when the teacher grade is above zero.
            if (flowBean.getEntity().getTeacherGrade() > 0) {

                helper
                    .setGone(R.id.mFlow_check_tv, true);

            } else {
                helper.setGone(R.id.mFlow_check_tv, false);
            }


        }

        if (adapterPosition == 2) {
            helper.setGone(R.id.mFlow_check_tv, true);
            helper.setGone(R.id.mFlow_class_tv, false);
            // There are three cases. With no student check-in time, the button stays shown with an
            // action label. If TimeUtils.compare_date of TimeUtils.currentSignTime against the
            // check-in time is negative, the button is hidden. Otherwise the time is shown with a
            // view label.
            if (TextUtils.isEmpty(flowBean.getEntity().getCheckinTm())) {
                helper
                    .setVisible(R.id.mFlow_time_tv, true)
                    .setText(R.id.mFlow_time_tv, "学生签到")
                    .setVisible(R.id.mFlow_class_tv, false)
                    .setVisible(R.id.mFlow_dianping_tv, false)
                    .setText(R.id.mFlow_check_tv, "去签到");

            } else   if (TimeUtils.compare_date(TimeUtils.currentSignTime(), flowBean.getEntity().getCheckinTm()) < 0) {
                helper
                    .setVisible(R.id.mFlow_time_tv, true)
                    .setText(R.id.mFlow_time_tv, "学生签到")
                    .setVisible(R.id.mFlow_class_tv, false)
                    .setVisible(R.id.mFlow_dianping_tv, false)
                    .setGone(R.id.mFlow_check_tv, false);


            } else {

                helper.setText(R.id.mFlow_time_tv, flowBean.getEntity().getCheckinTm()).
                    setText(R.id.mFlow_dianping_tv, "学生签到").
                    setVisible(R.id.mFlow_dianping_tv, true).
                    setText(R.id.mFlow_check_tv, "查看");

            }

        }

        if (adapterPosition == 3) {

            // The last step hides the bottom image and the check button.
            helper.setVisible(R.id.mFolw_bottom_img, false);
            helper.setVisible(R.id.mFlow_check_tv, false);
            helper.setGone(R.id.mFlow_class_tv, false);

            // The end time is TimeUtils.updateTime applied to the start time and the minute value,
            // formatted as yyyy-MM-dd HH:mm.
            helper.setText(R.id.mFlow_time_tv,
                TimeUtils.updateTime(
                    flowBean.getEntity().getCourseStartTime(),
                    flowBean.getEntity().getMinute(),
                    "yyyy-MM-dd HH:mm")).
                setVisible(R.id.mFlow_time_tv, true).
                setText(R.id.mFlow_dianping_tv, "课程结束");

        }


        // This runs on every bind, so taps on the check button reach the item-child click listener
        // for any position.
        helper.addOnClickListener(R.id.mFlow_check_tv);

    }


}
