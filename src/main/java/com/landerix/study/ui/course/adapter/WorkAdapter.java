/*
 * Binds one homework entry per row. It registers child-click targets, sets a background by
 * position, swaps the record icon from the item's play flag, and shows an attachment button for
 * each file type present. It then decides which action buttons and result block appear from the
 * song id, recorded file path, video path and grade. setHomeworkGrade fills in the grade, points
 * and remark once a grade exists. Every branch that tests for song id "0" hides the actions for
 * it. Visibility is set on each bind because rows are recycled.
 */
package com.landerix.study.ui.course.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.course.bean.CourseWorkBean;
import com.landerix.study.ui.home.bean.WorkDetailsBean;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<CourseWorkBean.EntityListBean, BaseViewHolder> {
    public WorkAdapter(int layoutResId, @Nullable List<CourseWorkBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseWorkBean.EntityListBean item) {

        int adapterPosition = helper.getAdapterPosition();
//点击事件
        helper.addOnClickListener(R.id.mWork_exercise_tv)
                .addOnClickListener(R.id.mWork_play_tv)
                .addOnClickListener(R.id.mWork_photo_btn)
                .addOnClickListener(R.id.mWork_record_btn)
                .addOnClickListener(R.id.mWork_play_btn)
                .addOnClickListener(R.id.mWork_record_tv);
        //背景图片
        if (adapterPosition == 0) {

            // The first row gets its own background and every later row shares another.
            helper.setBackgroundRes(R.id.mFrame, R.drawable.icon_course_advertising_one_new);
        } else {
            helper.setBackgroundRes(R.id.mFrame, R.drawable.icon_course_advertising_new_again);

        }
        //播放图片
        if (item.isPlay()) {
            // The icon follows isPlay. To swap it, the flag must change and the row must be
            // rebound.
            helper.setImageResource(R.id.mWork_record_btn, R.mipmap.icon_work_record_stop);

        } else {
            helper.setImageResource(R.id.mWork_record_btn, R.mipmap.icon_work_record);

        }

        // This runs before the text branches and touches only the photo, record and play buttons,
        // which the later steps leave alone.
        isShowPhotoOrrecord(helper, item);

        helper.setText(R.id.mWork_book_tv, item.getTextbookName());
//没有曲目时显示“完成”
        if (TextUtils.isEmpty(item.getSongId())) {
            // An empty or null song id shows a done label on the exercise button and hides play
            // and record. The result block becomes invisible but keeps its space.
            helper.setText(R.id.mWork_exercise_tv, "完成");
            helper.setText(R.id.mWork_name_tv, item.getSongName());
            helper.setText(R.id.mWork_require_tv, item.getHomeworkDescribe());
            helper.setGone(R.id.mWork_exercise_tv, true);
            helper.setGone(R.id.mWork_play_tv, false);
            helper.setGone(R.id.mWork_record_tv, false);
            helper.setVisible(R.id.mWork_liner, false);


        } else {

            helper.setText(R.id.mWork_exercise_tv, "去练习");
            //没录音
            if (TextUtils.isEmpty(item.getFilePath())) {
                // The song id is non-null here, because the empty check above sent null and empty
                // ids to the other branch.
                if (item.getSongId().equals("0")) {

                    helper.setGone(R.id.mWork_exercise_tv, false);
                    helper.setGone(R.id.mWork_play_tv, false);
                    helper.setGone(R.id.mWork_record_tv, false);
                    helper.setVisible(R.id.mWork_liner, false);

                } else {
//                    作业无视频
                    if (TextUtils.isEmpty(item.getVideoFilePath())) {
                        helper.setGone(R.id.mWork_exercise_tv, true);
                        helper.setGone(R.id.mWork_play_tv, false);
                        helper.setGone(R.id.mWork_record_tv, true);
                        helper.setVisible(R.id.mWork_liner, false);
                    } else {
                        setHomeworkGrade(helper, item);
                    }
                }
                helper.setText(R.id.mWork_name_tv, item.getSongName());
                helper.setText(R.id.mWork_require_tv, item.getHomeworkDescribe());
//                有录音
            } else {
                // A recorded file shows the result block first. setHomeworkGrade may then hide it
                // again.
                helper.setVisible(R.id.mWork_liner, true);
                helper.setText(R.id.mWork_name_tv, item.getSongName());
                helper.setText(R.id.mWork_require_tv, item.getHomeworkDescribe());
                setHomeworkGrade(helper, item);

            }

        }


    }

    /**
     * With no grade, the result block is hidden, and the three actions are hidden for song id "0"
     * or all shown otherwise. With a grade, song id "0" hides the block and every action. Any
     * other id shows the block and only the play action, and then the points, remark and grade
     * label are filled in. Both callers sit inside a non-empty song-id branch, so equals never
     * runs on a null id.
     */
    private void setHomeworkGrade(BaseViewHolder helper, CourseWorkBean.EntityListBean item) {
        if (TextUtils.isEmpty(item.getHomeworkGrade())) {
            if (item.getSongId().equals("0")) {

                helper.setGone(R.id.mWork_exercise_tv, false);
                helper.setGone(R.id.mWork_record_tv, false);
                helper.setGone(R.id.mWork_play_tv, false);
            } else {
                helper.setGone(R.id.mWork_exercise_tv, true);
                helper.setGone(R.id.mWork_record_tv, true);
                helper.setGone(R.id.mWork_play_tv, true);
            }

            helper.setVisible(R.id.mWork_liner, false);

        } else {
            if (item.getSongId().equals("0")) {
                helper.setVisible(R.id.mWork_liner, false);
                helper.setGone(R.id.mWork_exercise_tv, false);
                helper.setGone(R.id.mWork_record_tv, false);
                helper.setGone(R.id.mWork_play_tv, false);
            } else {
                helper.setVisible(R.id.mWork_liner, true);
                helper.setGone(R.id.mWork_exercise_tv, false);
                helper.setGone(R.id.mWork_record_tv, false);
                helper.setGone(R.id.mWork_play_tv, true);
            }
            helper.setText(R.id.mWork_require_tv, item.getHomeworkDescribe());
            if (TextUtils.isEmpty(item.getPoint())) {
                // An empty value writes an empty string, so a recycled row does not keep another
                // item's points.
                helper.setText(R.id.mWork_price_tv, "");

            } else {
                helper.setText(R.id.mWork_price_tv, item.getPoint());

            }

            if (!TextUtils.isEmpty(item.getHomeworkContent())) {
                // Html.fromHtml turns the content's HTML markup into styled text.
                helper.setText(R.id.mWork_remark_tv, Html.fromHtml(item.getHomeworkContent()));

            } else {
                helper.setText(R.id.mWork_remark_tv, "");
            }

            // Codes 1 to 3 give three grade labels, and 4 to 6 give the same labels with a plus.
            // Any other code, such as "7", clears the label. The grade is non-null here because
            // the empty check above passed.
            if (item.getHomeworkGrade().equals("1")) {
                helper.setText(R.id.mWork_grade_tv, "优");

            } else if (item.getHomeworkGrade().equals("2")) {
                helper.setText(R.id.mWork_grade_tv, "良");


            } else if (item.getHomeworkGrade().equals("3")) {
                helper.setText(R.id.mWork_grade_tv, "中");

            } else if (item.getHomeworkGrade().equals("4")) {

                helper.setText(R.id.mWork_grade_tv, "优+");

            } else if (item.getHomeworkGrade().equals("5")) {
                helper.setText(R.id.mWork_grade_tv, "良+");

            } else if (item.getHomeworkGrade().equals("6")) {
                helper.setText(R.id.mWork_grade_tv, "中+");

            } else {
                helper.setText(R.id.mWork_grade_tv, "");
            }

        }
    }

    /**
     * Scans the attached files once. An attachment button is shown only if some file has the
     * matching type: 1 for photo, 2 for record, 3 for play. Other types are ignored, and an empty
     * list hides all three. For example, types [1, 3, 3] show photo and play and hide record.
     */
    private void isShowPhotoOrrecord(BaseViewHolder helper, CourseWorkBean.EntityListBean item) {
        boolean flagPhoto = false;
        boolean flagRecord = false;
        boolean flagVideo = false;
        List<WorkDetailsBean.EntityBean.HomeworkFilesBean> homeworkFiles = item.getHomeworkFiles();
        for (int i = 0; i < homeworkFiles.size(); i++) {
            if (homeworkFiles.get(i).getType() == 1) {
                flagPhoto = true;
            } else if (homeworkFiles.get(i).getType() == 2) {
                flagRecord = true;
            } else if (homeworkFiles.get(i).getType() == 3) {
                flagVideo = true;
            }
        }


        if (flagPhoto) {
            helper.setGone(R.id.mWork_photo_btn, true);

        } else {
            helper.setGone(R.id.mWork_photo_btn, false);

        }

        if (flagRecord) {
            helper.setGone(R.id.mWork_record_btn, true);

        } else {
            helper.setGone(R.id.mWork_record_btn, false);

        }
        if (flagVideo) {
            helper.setGone(R.id.mWork_play_btn, true);

        } else {
            helper.setGone(R.id.mWork_play_btn, false);

        }

    }
}
