/*
 * Builds one list row per group of appointment slots, drawing each slot's teacher and time into
 * one of two sets of views. The row's upper views show the slot being booked and its lower views
 * show the slot it clashes with. For each bean, the slot start is found by parsing the day as
 * yyyyMMdd, moving it to 09:00, and then adding 30 minutes per block. Only status 0 and status 1
 * write anything.
 */
package com.landerix.study.ui.lesson.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppointConflictAdapter extends BaseQuickAdapter<List<AppointBean>, BaseViewHolder> {

    public AppointConflictAdapter(
            int layoutResId, @Nullable List<List<AppointBean>> data
    ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AppointBean> item) {
        for (AppointBean appointBean : item) {
            int block = appointBean.getBlock();
            // The day number is turned into text and parsed as yyyyMMdd; the parsed Date is then
            // used without a null check.
            Date startDate = TimeUtils.getDateByFormat(String.valueOf(appointBean.getDay()), "yyyyMMdd");
            startDate.setHours(9);
            startDate.setMinutes(0);
            startDate.setSeconds(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // Blocks are half-hour steps counted from 09:00, so block 3 adds 90 minutes and the
            // slot starts at 10:30; the 30 passed below is the slot length in minutes.
            calendar.add(Calendar.MINUTE, 30 * block);
            startDate = calendar.getTime();
            String time = String.format("%s·%s （%s）",
                    TimeUtils.getWeekStr(startDate),
                    TimeUtils.getTimeBetweenByDuration(startDate, 30),
                    TimeUtils.formatDate(startDate, "yyyy.MM.dd"));
            // Status 0 fills the mBuy views and status 1 fills the mConflict views plus campus. If
            // a group holds two beans with the same status, the later one overwrites the earlier
            // one's text.
            if (appointBean.getStatus() == 0) {
                helper.setText(R.id.mBuy_teacher_name, appointBean.getTeacher().getRealName());
                helper.setText(R.id.mBuy_start_time, time);
            } else if (appointBean.getStatus() == 1) {
                helper.setText(R.id.mConflict_teacher_name, appointBean.getTeacher().getRealName());
                helper.setText(R.id.mConflict_start_time, time);
                helper.setText(R.id.mConfilct_campus, appointBean.getTeacher().getCampusName());
            }
        }
    }
}
