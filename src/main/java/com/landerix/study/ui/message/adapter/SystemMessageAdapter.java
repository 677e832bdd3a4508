/*
 * Binds detailed message rows in one of three layouts, chosen by the type given to the
 * constructor. Type 1 shows plain title and detail, type 2 shows course feedback parsed from the
 * item's JSON, and type 3 shows a wallet entry parsed from JSON. For type 2, msgType ("12", "11"
 * or anything else) chooses which feedback fields appear. Both settings are fixed per adapter, so
 * every row in a list uses the same layout. parseGrade and setImg turn a grade string into a
 * trophy icon.
 */
package com.landerix.study.ui.message.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.landerix.study.R;
import com.landerix.study.ui.message.bean.MessageJsonBean;
import com.landerix.study.ui.message.bean.MessageListBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.TimeUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageListBean.PaginationBean.ResultListBean, BaseViewHolder> {
    /**
     * Selects the switch case in convert. Values other than 1, 2 or 3 set only the time, the read
     * label and the row styling.
     */
    private int type;
    /**
     * Compared against "12" and "11" only when type is 2.
     */
    private String msgType;

    public SystemMessageAdapter(int layoutResId, @Nullable List<MessageListBean.PaginationBean.ResultListBean> data, int type, String msgType) {
        super(layoutResId, data);
        this.type = type;
        this.msgType = msgType;
    }


    @Override
    protected void convert(BaseViewHolder holder, MessageListBean.PaginationBean.ResultListBean item) {
        // Parses the timestamp with seconds and reformats it without them. For example, "...
        // 08:05:33" is shown as "... 08:05".
        holder.setText(R.id.mSystem_time_tv, TimeUtils.getStringByFormat(TimeUtils.getDateByFormat(item.getMsgTm(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        // The same fixed label is set on every row, whatever the item contains.
        holder.setText(R.id.mSystem_read_tv, "已读");
        // Type 3 rows keep the margins and background from their layout.
        if (type != 3) {
            TextView view = holder.getView(R.id.mSystem_time_tv);
            TextView view1 = holder.getView(R.id.mSystem_read_tv);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();

            // The first row gets the floor_new background, 20dp top margins and 68/17dp side
            // margins. Later rows get floor_tailor_new, 5dp top margins and 69/16dp. Both branches
            // set every value because recycled holders keep their earlier params.
            if (holder.getAdapterPosition() == 0) {
                holder.setBackgroundRes(R.id.mSystem_liner, R.drawable.floor_new);
                layoutParams.setMargins(DisplayUtil.dip2px(68), DisplayUtil.dip2px(20), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0));
                layoutParams1.setMargins(0, DisplayUtil.dip2px(20), DisplayUtil.dip2px(17), DisplayUtil.dip2px(0));

            } else {
                holder.setBackgroundRes(R.id.mSystem_liner, R.drawable.floor_tailor_new);
                layoutParams.setMargins(DisplayUtil.dip2px(69), DisplayUtil.dip2px(5), DisplayUtil.dip2px(0), DisplayUtil.dip2px(0));
                layoutParams1.setMargins(0, DisplayUtil.dip2px(5), DisplayUtil.dip2px(16), DisplayUtil.dip2px(0));
            }
            // Reassigning the params makes the view lay itself out again with the new margins.
            view.setLayoutParams(layoutParams);
            view1.setLayoutParams(layoutParams1);
        }
        switch (type) {
            case 1:
                // In this library, setGone(id, true) makes a view visible and false makes it GONE.
                // Type 1 therefore shows the first block and hides the second block and the check
                // label.
                holder.setGone(R.id.mType_one, true);
                holder.setGone(R.id.mType_two, false);
                holder.setGone(R.id.mSystem_check_tv, false);
                holder.setText(R.id.mSystem_title_tv, item.getMsgTitle());
                holder.setText(R.id.mSystem_des_tv, item.getMsgDetail());
                break;
            case 2:
                Gson gson = new Gson();

                // An empty or null jsonObj skips the whole type-2 block, so none of its views are
                // set.
                if (!TextUtils.isEmpty(item.getJsonObj())) {
                    MessageJsonBean bean = null;
                    // A parse failure is caught and leaves bean null. convert then returns before
                    // any visibility is changed.
                    try {
                        bean = gson.fromJson(item.getJsonObj(), MessageJsonBean.class);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    if (bean == null) {
                        return;
                    }

                    holder.setGone(R.id.mType_one, false);
                    holder.setGone(R.id.mType_two, true);
                    // For "12", the trophy and comment views are hidden and the work text shows
                    // the song names.
                    if (msgType.equals("12")) {
                        holder.setGone(R.id.mMsg_trophy_img, false);
                        holder.setGone(R.id.mMsg_ping, false);
                        holder.setGone(R.id.mMsg_ping_tv, false);
                        holder.setText(R.id.mMsg_work_tv,bean.getSongNames());
                    } else if (msgType.equals("11")) {
                        // For "11", the trophy, point and teacher comment are shown, and the
                        // teacher grade picks the trophy.
                        holder.setGone(R.id.mMsg_trophy_img, true);
                        holder.setGone(R.id.mMsg_ping, true);
                        holder.setGone(R.id.mMsg_ping_tv, true);
                        holder.setText(R.id.mMsg_work, "蛙币：");
                        holder.setText(R.id.mMsg_work_tv, "+" + bean.getPoint());
                        // For example, a grade of "2" parses to 2 and selects the good trophy,
                        // while "abc" parses to 0 and matches no case in setImg.
                        setImg(holder, parseGrade(bean.getTeacherGrade()));
                        holder.setText(R.id.mMsg_ping_tv, bean.getTeacherContent());
                    } else {
                        // Any other msgType also shows the jingyan line, shows the point in both
                        // the work text and jingyan text, and takes its grade and comment from the
                        // homework fields.
                        holder.setGone(R.id.mMsg_trophy_img, true);
                        holder.setGone(R.id.mMsg_ping, true);
                        holder.setGone(R.id.mMsg_ping_tv, true);
                        holder.setGone(R.id.mSystem_jingyan_liner, true);
                        holder.setText(R.id.mMsg_work, "蛙币：");
                        holder.setText(R.id.mMsg_work_tv, "+" + bean.getPoint());
                        holder.setText(R.id.mSystem_jingyan_tv, "+" + bean.getPoint());
                        holder.setText(R.id.mMsg_ping_tv, bean.getHomeworkContent());
                        setImg(holder, parseGrade(bean.getHomeworkGrade()));
                    }
                    // These three fields are set for every type-2 subtype.
                    holder.setText(R.id.mMsg_name_tv, bean.getCourseType());
                    holder.setText(R.id.mMsg_teacher_tv, bean.getTeacherName());
                    holder.setText(R.id.mMsg_time_tv, bean.getCourseTime());
                }
                break;
            case 3:
                Gson gsonWallet = new Gson();

                if (!TextUtils.isEmpty(item.getJsonObj())) {
                    MessageJsonBean beanWallet = null;
                    try {
                        beanWallet = gsonWallet.fromJson(item.getJsonObj(), MessageJsonBean.class);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    if (beanWallet == null) {
                        return;
                    }
                    // The amount is shown without its sign, so -30 and 30 produce the same text.
                    holder.setText(R.id.mSystem_price_tv, Math.abs(beanWallet.getAmount()) + "");
                    // Teacher name and course type are joined by a hyphen. For example, "T" and
                    // "C" give "T-C".
                    holder.setText(R.id.mSystem_class_tv, beanWallet.getTeacherName() + "-" + beanWallet.getCourseType());
                    holder.setText(R.id.mSystem_gathering_tv, beanWallet.getCampusName());
                }
                break;

        }
    }

    /**
     * Returns 0 when grade is null or not a plain integer, since Integer.parseInt throws
     * NumberFormatException in both cases. For example, " 3", with a leading space, also gives 0.
     */
    private int parseGrade(String grade) {
        try {
            return Integer.parseInt(grade);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Values 1 to 6 each pick one trophy icon. Any other value, including the 0 from parseGrade,
     * matches no case and leaves the image as it was.
     */
    private void setImg(BaseViewHolder holder, int img) {
        switch (img) {
            case 1:
                holder.setImageResource(R.id.mMsg_trophy_img, R.mipmap.icon_trophy_excellent);
                break;
            case 2:
                holder.setImageResource(R.id.mMsg_trophy_img, R.mipmap.icon_trophy_good);
                break;
            case 3:
                holder.setImageResource(R.id.mMsg_trophy_img, R.mipmap.icon_trophy_medium);
                break;
            case 4:
                holder.setImageResource(R.id.mMsg_trophy_img, R.mipmap.icon_trophy_excellent_jia);
                break;
            case 5:
                holder.setImageResource(R.id.mMsg_trophy_img, R.mipmap.icon_trophy_good_jia);
                break;
            case 6:
                holder.setImageResource(R.id.mMsg_trophy_img, R.mipmap.icon_trophy_medium_jia);
                break;
        }
    }

}
