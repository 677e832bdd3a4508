/*
 * Binds each shop headwear item to a card showing its name, price, exchange count and headwear
 * image. It then sizes and offsets a boy or girl avatar using the item's width and offsets. The
 * user info is read once, when the adapter is built, and is reused for every row.
 */
package com.landerix.study.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.ui.shop.bean.ShopBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean.PaginationBean.ResultListBean, BaseViewHolder> {
    private final UserInfo userInfo;

    public ShopAdapter(int layoutResId, @Nullable List<ShopBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
        userInfo = UserInstance.instance.getUserInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.PaginationBean.ResultListBean item) {
        helper.setText(R.id.mShop_name_tv, item.getLevelName()).
                setText(R.id.mShop_price_tv, item.getRequireScore()).
                setText(R.id.mShop_num_tv, item.getExchange() + " 人兑换");
        ImageLoaderUtils.displayImage(item.getLevelImgUrl()+"",(ImageView)helper.getView(R.id.mShop_headwear_img));

        ImageView view = helper.getView(R.id.mShop_photo_img);
        // Sex code 0 picks the boy image; any other value picks the girl image.
        if (userInfo.getStudentInfo().getSex() == 0) {
            view.setImageResource(R.mipmap.boy);
        } else {
            view.setImageResource(R.mipmap.girl);
        }
        // The cast requires the avatar's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Each size is scaled to 96% with integer division before it goes through dip2px, so width
        // 50 gives 48 and 33 gives 31. Height is also taken from width, so the avatar is always
        // square.
        int width =  item.getWidth()* 96 / 100;
        int widthPx = DisplayUtil.dip2px(width);
        params.width=widthPx;
        int height = item.getWidth()* 96 / 100;
        int heightPx = DisplayUtil.dip2px(height);
        params.height = heightPx;
        int leftMargin = item.getLeftOffset() * 96 / 100;
        int leftMarginPx = DisplayUtil.dip2px(leftMargin);
        int topMarginDp = item.getTopOffset() * 96 / 100;
        int topMarginPx = DisplayUtil.dip2px(topMarginDp);
        // The extra 3 is added after conversion, so it counts in pixels, not in dp.
        params.setMargins(leftMarginPx, topMarginPx + 3, 0, 0);
        view.setLayoutParams(params);

    }
}
