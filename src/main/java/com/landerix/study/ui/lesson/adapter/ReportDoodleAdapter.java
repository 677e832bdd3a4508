/*
 * Shows one image per LessonDoodleBean, the same bean type listed in a lesson report's doodles.
 * Each row loads the bean's URL into its mDoodle_img view.
 */
package com.landerix.study.ui.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.LessonDoodleBean;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class ReportDoodleAdapter extends BaseQuickAdapter<LessonDoodleBean, BaseViewHolder> {

    public ReportDoodleAdapter(int layoutResId, @Nullable List<LessonDoodleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonDoodleBean item) {
        ImageLoaderUtils.displayImage(item.getUrl(), (ImageView) helper.getView(R.id.mDoodle_img));
    }
}
