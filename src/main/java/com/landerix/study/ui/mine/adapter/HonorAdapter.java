/*
 * Binds one row of the honour ranking. Ranks 1 to 3 get their own badge image with the number text
 * cleared. Other ranks show a generic badge with the rank number and swap which of two views is
 * visible. Every row then shows the rank name, the item's points, and the rank points in two
 * views.
 */
package com.landerix.study.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.mine.bean.HonorBean;

import java.util.List;

public class HonorAdapter extends BaseQuickAdapter<HonorBean.PaginationBean.ResultListBean, BaseViewHolder> {


    public HonorAdapter(int layoutResId, @Nullable List<HonorBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorBean.PaginationBean.ResultListBean item) {
        // Every branch sets the visibility, background and text, so a reused row never keeps a
        // badge or number from a different rank.
        switch (item.getRankSort()) {
            case 1:
                helper.setGone(R.id.mhonor_jingyan_liner,true);
                helper.setGone(R.id.mhonor_liner_tv,false);
                helper.setBackgroundRes(R.id.mHonor_img,R.mipmap.icon_firstplace);
                helper.setText(R.id.mhonor_tv,"");
                break;
            case 2:
                helper.setGone(R.id.mhonor_jingyan_liner,true);
                helper.setGone(R.id.mhonor_liner_tv,false);
                helper.setBackgroundRes(R.id.mHonor_img,R.mipmap.icon_secondplace);
                helper.setText(R.id.mhonor_tv,"");
                break;
            case 3:
                helper.setGone(R.id.mhonor_jingyan_liner,true);
                helper.setGone(R.id.mhonor_liner_tv,false);
                helper.setBackgroundRes(R.id.mHonor_img,R.mipmap.icon_thirdplace);
                helper.setText(R.id.mhonor_tv,"");
                break;
                default:
                    // In this library, setGone(id, false) removes the view and true shows it, so
                    // lower ranks show the opposite pair of views from the top three. Rank 7, for
                    // example, shows "7" over the generic badge.
                    helper.setGone(R.id.mhonor_jingyan_liner,false);
                    helper.setGone(R.id.mhonor_liner_tv,true);
                    helper.setBackgroundRes(R.id.mHonor_img,R.mipmap.label_grade);
                    helper.setText(R.id.mhonor_tv,item.getRankSort()+"");
                break;
        }
        // The rank points fill two views and the item's own points fill a third, whichever branch
        // ran.
        helper.setText(R.id.mhonor_time_tv,item.getRankName());
        helper.setText(R.id.mhonor_price_tv,item.getRankPoint()+"");
        helper.setText(R.id.mhonor_jingyan_price_tv,item.getPoint()+"");
        helper.setText(R.id.mhonor_jingyan_tv,item.getRankPoint()+"");
    }
}
