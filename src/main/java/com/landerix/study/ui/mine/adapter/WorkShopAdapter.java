/*
 * Shows the headwear shop as rows of one or two items. Each cell shows the item's name, how long
 * it stays valid, a use button, the item image, and a boy or girl avatar chosen from the signed-in
 * student's sex. Each avatar is resized and offset from the item's width and offsets, scaled to 85
 * percent, so that it lines up with the headwear image. Taps on either cell go to the adapter's
 * child click listener, and a row with one item hides its second cell.
 */
package com.landerix.study.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.ui.mine.bean.WorkshopBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class WorkShopAdapter extends BaseQuickAdapter<List<WorkshopBean.PaginationBean.ResultListBean>, BaseViewHolder> {

    /**
     * The user info is fetched once, when the adapter is created, and convert reads the student's
     * sex from it.
     */
    private final UserInfo userInfo = UserInstance.instance.getUserInfo();

    public WorkShopAdapter(int layoutResId, @Nullable List<List<WorkshopBean.PaginationBean.ResultListBean>> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, List<WorkshopBean.PaginationBean.ResultListBean> item) {
        // The first row uses a different frame background from the rows after it.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.mShop_frame, R.mipmap.woodframe);
        } else {
            helper.setBackgroundRes(R.id.mShop_frame, R.mipmap.icon_new_woodframe);
        }

        // Clicks on both cells are registered for every row, including rows whose second cell is
        // hidden.
        helper.addOnClickListener(R.id.mShop_one_liner)
                .addOnClickListener(R.id.mShop_two_liner);
        // Sex 0 selects the boy avatar and any other value selects the girl avatar, for both
        // cells.
        if (userInfo.getStudentInfo().getSex() == 0) {
            helper.setImageResource(R.id.mShop_use_img, R.mipmap.boy);
            helper.setImageResource(R.id.mShop_img, R.mipmap.boy);
        } else {
            helper.setImageResource(R.id.mShop_use_img, R.mipmap.girl);
            helper.setImageResource(R.id.mShop_img, R.mipmap.girl);
        }

        // Any size other than two takes the single-item branch, which reads only the first entry,
        // so each row must hold at least one item.
        if (item.size() == 2) {
            helper.setText(R.id.mShop_use_name_tv, item.get(0).getLevelName());
            helper.setVisible(R.id.mShop_two_liner, true);
            // A non-exchangeable item shows as permanent. An exchangeable one shows its remaining
            // days, so 7 gives "7天后失效".
            if (!item.get(0).isExchangeable()) {
                helper.setText(R.id.mShop_use_des, "永久有效");
            }else {
                helper.setText(R.id.mShop_use_des, item.get(0).getEffectiveDays() + "天后失效");
            }
            // The item in use gets the framed background and the in-use button; any other item
            // gets white with the use-now button. Both states are written on every bind, so a
            // reused row shows the current item's state.
            if (item.get(0).isIsUse()) {
                helper.setBackgroundRes(R.id.mShop_one_liner, R.mipmap.bottomframe);
                helper.setImageResource(R.id.mShop_use_btn, R.mipmap.button_isusing);
            } else {
                helper.setBackgroundRes(R.id.mShop_one_liner, R.color.white);
                helper.setImageResource(R.id.mShop_use_btn, R.mipmap.button_useimmediately);
            }
            ImageLoaderUtils.displayImage("" + item.get(0).getLevelImgUrl(), (ImageView) helper.getView(R.id.mShop_headwear_img));
            ImageView view = (ImageView) helper.getView(R.id.mShop_use_img);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Width and height both come from the item's width scaled to 85 percent, so a width of
            // 100 gives an 85 dp square. The offsets scale the same way, and the extra 3 on the
            // top margin is added after the conversion, so it counts in pixels.
            layoutParams.width = DisplayUtil.dip2px(item.get(0).getWidth() * 85 / 100);
            layoutParams.height = DisplayUtil.dip2px(item.get(0).getWidth() * 85 / 100);
            layoutParams.setMargins(DisplayUtil.dip2px(item.get(0).getLeftOffset() * 85 / 100), DisplayUtil.dip2px(item.get(0).getTopOffset() * 85 / 100) + 3, 0, 0);
            view.setLayoutParams(layoutParams);
            helper.setText(R.id.mShop_name_tv, item.get(1).getLevelName());
            if (!item.get(1).isExchangeable()) {
                helper.setText(R.id.mShop_des_tv, "永久有效");
            }else {
                helper.setText(R.id.mShop_des_tv, item.get(1).getEffectiveDays() + "天后失效");
            }

            if (item.get(1).isIsUse()) {
                helper.setBackgroundRes(R.id.mShop_two_liner, R.mipmap.bottomframe);
                helper.setImageResource(R.id.mShop_img_btn, R.mipmap.button_isusing);
            } else {
                helper.setBackgroundRes(R.id.mShop_two_liner, R.color.white);
                helper.setImageResource(R.id.mShop_img_btn, R.mipmap.button_useimmediately);
            }
            ImageLoaderUtils.displayImage("" + item.get(1).getLevelImgUrl(), (ImageView) helper.getView(R.id.mShop_headwear_two_img));
            ImageView view1 = (ImageView) helper.getView(R.id.mShop_img);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
            layoutParams1.width = DisplayUtil.dip2px(item.get(1).getWidth() * 85 / 100);
            layoutParams1.height = DisplayUtil.dip2px(item.get(1).getWidth() * 85 / 100);
            layoutParams1.setMargins(DisplayUtil.dip2px(item.get(1).getLeftOffset() * 85 / 100), DisplayUtil.dip2px(item.get(1).getTopOffset() * 85 / 100) + 3, 0, 0);
            view1.setLayoutParams(layoutParams1);
        } else {
            // Repeats the first-cell steps of the two-item branch for a row holding a single item.
            helper.setText(R.id.mShop_use_name_tv, item.get(0).getLevelName());
            helper.setVisible(R.id.mShop_two_liner, false);
            if (!item.get(0).isExchangeable()) {
                helper.setText(R.id.mShop_use_des, "永久有效");
            }else {
                helper.setText(R.id.mShop_use_des, item.get(0).getEffectiveDays() + "天后失效");
            }
            if (item.get(0).isIsUse()) {
                helper.setBackgroundRes(R.id.mShop_one_liner, R.mipmap.bottomframe);
                helper.setImageResource(R.id.mShop_use_btn, R.mipmap.button_isusing);
            } else {
                helper.setBackgroundRes(R.id.mShop_one_liner, R.color.white);
                helper.setImageResource(R.id.mShop_use_btn, R.mipmap.button_useimmediately);
            }
            ImageLoaderUtils.displayImage("" + item.get(0).getLevelImgUrl(), (ImageView) helper.getView(R.id.mShop_headwear_img));
            ImageView view = (ImageView) helper.getView(R.id.mShop_use_img);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(item.get(0).getWidth() * 85 / 100);
            layoutParams.height = DisplayUtil.dip2px(item.get(0).getWidth() * 85 / 100);
            layoutParams.setMargins(DisplayUtil.dip2px(item.get(0).getLeftOffset() * 85 / 100), DisplayUtil.dip2px(item.get(0).getTopOffset() * 85 / 100) + 3, 0, 0);
            view.setLayoutParams(layoutParams);
        }
    }
}
