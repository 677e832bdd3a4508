/*
 * Binds each redemption-record item to a row: the level name, the creation date cut from its
 * timestamp, a remaining-days or expired label with a matching badge, and the level image loaded
 * from its URL. BaseQuickAdapter calls convert once per bound row, and taps on the convert button
 * go to the adapter's child-click listener.
 */
package com.landerix.study.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.shop.bean.ConvertBean;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class ConvertAdapter extends BaseQuickAdapter<ConvertBean.PaginationBean.ResultListBean, BaseViewHolder> {


    public ConvertAdapter(int layoutResId, @Nullable List<ConvertBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertBean.PaginationBean.ResultListBean item) {
        // Keeps only the text before the first "T", so a value shaped like YYYY-MM-DDThh:mm:ss
        // shows as YYYY-MM-DD. A timestamp without "T" makes indexOf return -1, and substring then
        // throws.
        String string = item.getCreateTm();
        int t = string.indexOf("T");
        String substring = string.substring(0, t);
        helper.setText(R.id.mConvert_name_tv, item.getLevelName())
                .setText(R.id.mConvert_time_tv, substring)
                .addOnClickListener(R.id.mConvert_convert_tv);
        // Valid items show the remaining days and hide the convert button; expired ones show it,
        // so they can be exchanged again, and swap the badge image.
        if (item.isIsValid()) {
            helper.setText(R.id.mConvert_title_tv, "该商品有效期还剩");
            helper.setText(R.id.mConvert_past_tv, item.getValidDay() + "天");
            helper.setGone(R.id.mConvert_convert_tv, false);
            helper.setImageResource(R.id.mConvert_show_img, R.mipmap.redemption);
        } else {
            helper.setText(R.id.mConvert_title_tv, "该商品");
            helper.setText(R.id.mConvert_past_tv, "已过期");
            helper.setGone(R.id.mConvert_convert_tv, true);
            helper.setImageResource(R.id.mConvert_show_img, R.mipmap.noredemption);
        }
        // Appending "" turns a null URL into the text "null" before it reaches the loader.
        ImageLoaderUtils.displayImage(item.getLevelImgUrl()+"",(ImageView)helper.getView(R.id.mConvert_img));

    }
}
