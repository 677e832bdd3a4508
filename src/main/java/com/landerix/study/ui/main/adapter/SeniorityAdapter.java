/*
 * Binds one ranking row per item: a capped rank, the student's name, points and top-homework
 * count, and a sex-aware avatar loaded through ImageLoaderUtils.
 */
package com.landerix.study.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class SeniorityAdapter extends BaseQuickAdapter<SeniorityFragmentBean.PaginationBean.ResultListBean, BaseViewHolder> {

    public SeniorityAdapter(int layoutResId, @Nullable List<SeniorityFragmentBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SeniorityFragmentBean.PaginationBean.ResultListBean item) {
        // An empty or null rank leaves the rank text view as it was. Otherwise the string is
        // parsed as an int and any value above 999 shows as "999", so "1200" displays "999" while
        // "57" displays "57".
        if(!TextUtils.isEmpty(item.getRankSort())){
            if(Integer.parseInt(item.getRankSort())>999){
                helper.setText(R.id.mSeniori_ranking_tv,"999");
            }else{
                helper.setText(R.id.mSeniori_ranking_tv,item.getRankSort());
            }

        }
        helper.setText(R.id.mSeniority_name_tv,item.getStudentName())
           .setText(R.id.mSeniority_price_tv,item.getRankPoint())
           .setText(R.id.mSeniority_excellent_tv, item.getHmwkTopTimes());
        //用户头像
        ImageLoaderUtils.displaySexImage(""+item.getStudentImgUrl(), (ImageView) helper.getView(R.id.mSeniori_photo_img),item.getSex());
    }
}
