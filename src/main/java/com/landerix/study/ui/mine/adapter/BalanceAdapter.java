/*
 * Renders one row of balance history. The icon and title come from the record type.
 * Course-consumption records (type 1) show either a money amount with the balance, or a lesson
 * count with the teacher, depending on the flag fixed at construction. Every other type always
 * shows money.
 */
package com.landerix.study.ui.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.mine.bean.BalanceBean;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean.ResultListBean, BaseViewHolder> {

    /**
     * Set once by the constructor. When false, course-consumption rows show a lesson count and the
     * teacher instead of an amount and a balance.
     */
    private boolean showMoney;//显示金额或者次数

    public BalanceAdapter(int layoutResId, @Nullable List<BalanceBean.ResultListBean> data, boolean showMoney) {
        super(layoutResId, data);
        this.showMoney = showMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.ResultListBean item) {
        // 1.课程消费 2.充值 3.激活码 4.教材费用 5.活动费用 6.其它
        if (item.getType() == 1) {//是1的话就是课程消费
            if (showMoney) {
                // Positive amounts get a plus sign. Zero and negative amounts take the minus
                // branch with the absolute value, so -30 shows as "-￥30" and 0 shows as "-￥0".
                if (item.getAmount() > 0) {
                    helper.setText(R.id.mbalance_class_price_tv, "+￥" + item.getAmount());
                } else {
                    helper.setText(R.id.mbalance_class_price_tv, "-￥" + Math.abs(item.getAmount()));
                }
                helper.setText(R.id.mbalance_price_tv, item.getBalance() + "");
                helper.setTextColor(R.id.mbalance_price_tv, Color.parseColor("#FF0000"));
                helper.setText(R.id.mBalance_yue, "余额：");
            } else {
                // Count mode always shows one lesson deducted per record. The label before the
                // value becomes the course type followed by a dash, and the value slot holds the
                // teacher name.
                helper.setText(R.id.mbalance_class_price_tv, "-1节");
                helper.setText(R.id.mBalance_yue, item.getCourseType() + "-");
                helper.setText(R.id.mbalance_price_tv, item.getTeacherName());
                helper.setTextColor(R.id.mbalance_price_tv, Color.parseColor("#04639F"));

            }
            // Keeps only the text before the first space of the timestamp, so the string must
            // contain a space. With no space, indexOf gives -1 and substring throws.
            String createTm2 = item.getCreateTm2();
            helper.setText(R.id.mbalance_time_tv, createTm2.substring(0, createTm2.indexOf(" ")));
        } else {
            // The balance label is set here as well because a reused row may still hold the
            // course-type text written in count mode.
            helper.setText(R.id.mBalance_yue, "余额：");
            if (item.getAmount() > 0) {
                helper.setText(R.id.mbalance_class_price_tv, "+￥" + item.getAmount());
            } else {
                helper.setText(R.id.mbalance_class_price_tv, "-￥" + Math.abs(item.getAmount()));
            }
            helper.setText(R.id.mbalance_price_tv, item.getBalance() + "");
            helper.setTextColor(R.id.mbalance_price_tv, Color.parseColor("#04639F"));
            String createTm2 = item.getCreateTm2();
            helper.setText(R.id.mbalance_time_tv, createTm2.substring(0, createTm2.indexOf(" ")));
        }
        // Icon and title depend only on the type. Codes outside 1 to 5, including 6, fall to the
        // default branch.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.mbalance_img, R.mipmap.icon_course);
                helper.setText(R.id.mbalance_title_tv, "课程消费");
                break;
            case 2:
                helper.setImageResource(R.id.mbalance_img, R.mipmap.icon_recharge);
                helper.setText(R.id.mbalance_title_tv, "充值");
                break;
            case 3:
                helper.setImageResource(R.id.mbalance_img, R.mipmap.icon_activationcode);
                helper.setText(R.id.mbalance_title_tv, "激活码");
                break;
            case 4:
                helper.setImageResource(R.id.mbalance_img, R.mipmap.icon_textbook);
                helper.setText(R.id.mbalance_title_tv, "教材费用");
                break;
            case 5:
                helper.setImageResource(R.id.mbalance_img, R.mipmap.icon_activity);
                helper.setText(R.id.mbalance_title_tv, "活动费用");
                break;
            default:
                helper.setImageResource(R.id.mbalance_img, R.mipmap.icon_other);
                helper.setText(R.id.mbalance_title_tv, "其它费用");
                break;
        }
    }
}
