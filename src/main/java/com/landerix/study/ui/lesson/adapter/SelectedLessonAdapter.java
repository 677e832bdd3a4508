/*
 * Binds one chosen appointment slot per row, writing the teacher's name and a label made of
 * weekday, time span and date. The start time is worked out the same way as in the conflict rows:
 * parse the day as yyyyMMdd, set it to 09:00, then add 30 minutes per block.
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

public class SelectedLessonAdapter extends BaseQuickAdapter<AppointBean, BaseViewHolder> {

    public SelectedLessonAdapter(
            int layoutResId, @Nullable List<AppointBean> data
    ) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointBean item) {
        helper.setText(R.id.mConflict_teacher_name, item.getTeacher().getRealName());
        int block = item.getBlock();
        // The parsed Date is changed with its old setters; a result that does not parse is not
        // checked for null.
        Date startDate = TimeUtils.getDateByFormat(String.valueOf(item.getDay()), "yyyyMMdd");
        startDate.setHours(9);
        startDate.setMinutes(0);
        startDate.setSeconds(0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // For example, block 0 keeps 09:00 and block 5 adds 150 minutes, giving 11:30. The span
        // shown after it is always 30 minutes long.
        calendar.add(Calendar.MINUTE, 30 * block);
        startDate = calendar.getTime();
        String time = String.format("%s·%s （%s）",
                TimeUtils.getWeekStr(startDate),
                TimeUtils.getTimeBetweenByDuration(startDate, 30),
                TimeUtils.formatDate(startDate, "yyyy.MM.dd"));
        helper.setText(R.id.mConflict_start_time, time);
    }
}
