/*
 * Binds one row per teacher: real name, then institution and campus joined by a space, then the
 * date the teacher was added, then the avatar when a URL exists.
 */
package com.landerix.study.ui.lesson.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.LessonTeacherBean;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class LessonTeacherAdapter extends BaseQuickAdapter<LessonTeacherBean, BaseViewHolder> {


    public LessonTeacherAdapter(int layoutResId, @Nullable List<LessonTeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonTeacherBean item) {
        helper.setText(R.id.mTeacherName, item.getRealName());
        helper.setText(R.id.mTeacherCampus, item.getInstitutionName() + " " + item.getCampusName());
        // The label is first reset to have no date, so a recycled row whose new item lacks a
        // usable time doesn't show the old date.
        helper.setText(R.id.mTeacherAddTime, "添加时间：");
        // Keeps the first ten characters, so a time such as yyyy-MM-dd HH:mm:ss is cut to
        // yyyy-MM-dd. Shorter or null values leave only the bare label.
        if (item.getAddTime() != null && item.getAddTime().length() >= 10) {
            helper.setText(R.id.mTeacherAddTime, "添加时间：" + item.getAddTime().substring(0, 10));
        }
        // With a null or empty URL no load starts, and the image view keeps whatever it already
        // showed.
        if (!TextUtils.isEmpty(item.getUserImgUrl())) {
            ImageLoaderUtils.displayTeacherImage("" + item.getUserImgUrl(), (ImageView) helper.getView(R.id.mTeacherAvatar));
        }
    }
}
