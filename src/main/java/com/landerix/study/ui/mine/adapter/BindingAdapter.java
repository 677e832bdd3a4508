/*
 * Lists course types, one row each, writing each course type's name into the row's single text
 * view.
 */
package com.landerix.study.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;

import java.util.List;

public class BindingAdapter extends BaseQuickAdapter<ResponseCheckCampusCode.CourseTypeListBean, BaseViewHolder> {

    public BindingAdapter(int layoutResId, @Nullable List<ResponseCheckCampusCode.CourseTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCheckCampusCode.CourseTypeListBean item) {
        // Only text is bound, so a row holds no state beyond its item and needs nothing reset when
        // it is reused.
        helper.setText(R.id.mBinging_name_tv,item.getCourseType());
    }
}
