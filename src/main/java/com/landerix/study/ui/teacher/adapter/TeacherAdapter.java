/*
 * Binds each teacher record to a list row: full name, institution and campus joined by a space, an
 * added-time label, and an avatar loaded through the image utility.
 */
package com.landerix.study.ui.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.LessonTeacherBean;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<LessonTeacherBean, BaseViewHolder> {
    public TeacherAdapter(int layoutResId, @Nullable List<LessonTeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonTeacherBean item) {
        helper.setText(R.id.name_tv, item.getRealName());

        helper.setText(R.id.school_tv, item.getInstitutionName()+" "+item.getCampusName());
        // The bare label is set first so that a recycled row never keeps an earlier item's time
        // when this item's time is missing or shorter than ten characters; otherwise only its
        // first ten characters are appended.
        helper.setText(R.id.time_tv, "添加时间：");
        if (item.getAddTime() != null && item.getAddTime().length() >= 10) {
            helper.setText(R.id.time_tv, "添加时间：" + item.getAddTime().substring(0, 10));
        }

        ImageLoaderUtils.displayTeacherImage("" + item.getUserImgUrl(), (ImageView) helper.getView(R.id.mWork_img));
    }
}
