/*
 * Draws a strip of teacher tabs, each with a name and an avatar loaded from the teacher's image
 * URL. The tab whose layout position equals selectIndex gets green text, an active avatar ring and
 * a visible indicator. All other tabs are reset to grey with no ring. setActiveIndex only stores
 * the index, so tabs that are already drawn change only when they are bound again.
 */
package com.landerix.study.ui.lesson.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.TeacherBean;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class AppointTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any call to setActiveIndex.
     */
    private int selectIndex = 0;

    public AppointTeacherAdapter(int layoutResId, @Nullable List<TeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.tab_title, item.getRealName());
        // Both branches set colour, background and indicator, so a recycled holder never keeps the
        // last tab's highlight.
        if (helper.getLayoutPosition() == selectIndex) {
            helper.setTextColor(R.id.tab_title, Color.parseColor("#3FB33E"));
            helper.setBackgroundRes(R.id.tab_avatar_out, R.drawable.avatar_active);
            helper.setVisible(R.id.tab_indicator, true);
        } else {
            helper.setTextColor(R.id.tab_title, Color.parseColor("#333333"));
            // Resource id 0 removes the ring background rather than pointing at a drawable.
            helper.setBackgroundRes(R.id.tab_avatar_out, 0);
            helper.setVisible(R.id.tab_indicator, false);
        }
        // Concatenating with "" turns a null URL into the text "null" before it reaches the
        // loader.
        ImageLoaderUtils.displayTeacherImage("" + item.getUserImgUrl(), (ImageView) helper.getView(R.id.tab_icon));
    }

    public void setActiveIndex(int index) {
        this.selectIndex = index;
    }

    public int getActiveIndex() {
        return this.selectIndex;
    }
}
