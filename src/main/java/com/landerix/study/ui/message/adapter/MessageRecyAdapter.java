/*
 * Binds one summary row per message category. The icon comes from the message type id, followed by
 * the title, the date part of the timestamp, the detail text and an unread badge that appears only
 * for a positive count. BaseQuickAdapter calls convert for each bound row, and convert calls
 * setData first to choose the icon. Holders are recycled, so convert writes every view on each
 * bind, and both badge states are handled explicitly.
 */
package com.landerix.study.ui.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.message.bean.MessageBean;
import com.landerix.study.utils.CommonUtils;

import java.util.List;

public class MessageRecyAdapter extends BaseQuickAdapter<MessageBean.ResultListBean, BaseViewHolder> {

    public MessageRecyAdapter(int layoutResId, @Nullable List<MessageBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.ResultListBean item) {
        setData(holder, item.getMsgTypeId());
        holder.setText(R.id.mMessage_title_tv, item.getMsgTitle());
        String msgTm = item.getMsgTm();
        // Keeps only the text before the first "T", the date part of an ISO-style date-time. For
        // example, "abcTdef" becomes "abc".
        holder.setText(R.id.mMessage_time_tv, msgTm.substring(0, msgTm.indexOf("T")));
        holder.setText(R.id.mMessage_des_tv, item.getMsgDetail());
        // A recycled holder may still show the previous row's badge. The else branch hides it, so
        // a row with zero unread shows no badge.
        if (item.getUnreadNum() > 0) {
            holder.setVisible(R.id.mMessage_red_tv, true);
            // Concatenating with "" turns the argument into a String whatever updateReadNum
            // returns, so setText treats it as text.
            holder.setText(R.id.mMessage_red_tv, "" + CommonUtils.updateReadNum(item.getUnreadNum()));
        } else {
            holder.setVisible(R.id.mMessage_red_tv, false);
        }
    }

    /**
     * Maps a message type id to the row icon. Ids with no case, such as 2, 8 to 10, 16, 17 or 0,
     * fall through to the default.
     */
    private void setData(BaseViewHolder holder, int msgTypeId) {
        switch (msgTypeId) {
            case 1:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_systeminformation_qtxx);
                break;
            case 3:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_campusnotice_xqtz);
                break;
            case 4:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_noticeofcosts_cztx);
                break;
            case 5:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_noticeofcosts_ksxf);
                break;
            case 6:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_noticeofcosts_yebz);
                break;
            case 7:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_noticeofcosts_fytx);
                break;
            case 11:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_coursenews_ktdp);
                break;
            case 12:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_coursenews_bzzy);
                break;
            case 13:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_coursenews_zydp);
                break;
            case 14:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_coursenews_zdqd);
                break;
            case 15:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_coursenews_qdcs);
                break;
            case 18:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_systeminformation_bbxx);
                break;
            case 19:
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_systeminformation_xpsj);
                break;
            default:
                // The default uses the same icon as type 7.
                holder.setImageResource(R.id.mMessage_img, R.mipmap.icon_noticeofcosts_fytx);
                break;
        }
    }
}
