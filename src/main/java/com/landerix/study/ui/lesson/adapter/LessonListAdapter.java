/*
 * Binds one lesson card: date, weekday, time span, teacher, institution, campus and the teacher's
 * round avatar. The status picks the action button's look and text. Status 0 or 1 gives an enabled
 * enter button that takes clicks. Any other status gives a disabled button and a clickable report
 * image. Clicks on the detail, enter and report views are registered as child clicks of the
 * adapter, so the host handles them through the adapter's child-click listener.
 */
package com.landerix.study.ui.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class LessonListAdapter extends BaseQuickAdapter<LessonBean, BaseViewHolder> {

    public LessonListAdapter(int layoutResId, @Nullable List<LessonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonBean item) {
        // These dashes stay on screen when the start time cannot be parsed as yyyy-MM-dd HH:mm:ss.
        String date = "-";
        String week = "-";
        String dur = "-";
        Date startTime = TimeUtils.getDateByFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        if (startTime != null) {
            date = TimeUtils.getStringByFormat(startTime, "yyyy-MM-dd");
            week = TimeUtils.getWeekStr(startTime);
            // The time span runs from the parsed start over the lesson's own duration, unlike the
            // fixed 30 used for appointment slots.
            dur = TimeUtils.getTimeBetweenByDuration(startTime, item.getDuration());
        }
        helper.setText(R.id.mLesson_date_tv, date)
                .setText(R.id.mLesson_week_tv, week)
                .setText(R.id.mLesson_time_tv, dur)
                .setText(R.id.mLesson_teacher_tv, item.getTeacher().getRealName() + "")
                .setText(R.id.mLesson_jigou_tv, item.getTeacher().getInstitutionName() + "")
                .setText(R.id.mLesson_campus, item.getTeacher().getCampusName() + "")
                .addOnClickListener(R.id.mLesson_detail_img);
        // Each branch sets both the report image's visibility and the button's background, so
        // recycled cards don't carry the previous lesson's state.
        if (item.getStatus() == 0 || item.getStatus() == 1) {
            helper.setVisible(R.id.mLesson_report_img, false);
            helper.setBackgroundRes(R.id.mLesson_enter_tv, R.drawable.lesson_button_shap);
            helper.setText(R.id.mLesson_enter_tv, "去上课").addOnClickListener(R.id.mLesson_enter_tv);
        } else {
            helper.setBackgroundRes(R.id.mLesson_enter_tv, R.drawable.lesson_button_shap_disable);
            helper.setVisible(R.id.mLesson_report_img, true).addOnClickListener(R.id.mLesson_report_img);
            // Every status other than 0 and 1 gets this label first; status 3 then replaces it
            // with the expired label.
            helper.setText(R.id.mLesson_enter_tv, "已上课");
            if (item.getStatus() == 3) {
                helper.setText(R.id.mLesson_enter_tv, "已过期");
            }
        }
        ImageLoaderUtils.displayCircleImage("" + item.getTeacher().getUserImgUrl(), (ImageView) helper.getView(R.id.mLesson_teacher_avatar));
    }
}
