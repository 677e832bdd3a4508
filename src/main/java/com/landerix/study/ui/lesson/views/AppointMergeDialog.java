/*
 * Shows a centered dialog listing booked slots in groups: for each bean it inflates a row with the
 * slot's time text, and after each group it adds an 8dp spacer. The slot time is derived from the
 * bean's day and its 30-minute block index. Cancel only dismisses, while confirm dismisses and
 * then calls the merge listener, so setMerageListener must run before the user taps confirm for
 * the merge to be reported.
 */
package com.landerix.study.ui.lesson.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述：班课 合并预约 dialog
 */
public class AppointMergeDialog extends Dialog
{

    private LayoutInflater  mInflater;
    private Context         mContext;
    private TextView mDialogQuxiao;
    private TextView mDialogTitle;
    private TextView mDialogSure;
    private String   title;
    private TextView mDialogSubTitle;
    private String   subTitle;
    private LinearLayout linearLayout;
    /**
     * Holds the most recent grouped list passed to setAppointBeanList.
     */
    List<LinkedList<AppointBean>> list;

    public void setTitle(String title)
    {
        this.title = title;
        if (mDialogTitle != null)
        {
            mDialogTitle.setText(title);
        }
    }

    public void setSubTitle(String title)
    {
        this.subTitle = title;
        if (mDialogSubTitle != null)
        {
            mDialogSubTitle.setText(title);
        }
    }

    /**
     * Uses the merge layout, the BottomDialog style and a wrap-content window.
     */
    public AppointMergeDialog(@NonNull Context context)
    {
        this(context, R.layout.dialog_appoint_merge, R.style.BottomDialog, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public AppointMergeDialog(Context context, int resLayout, int dialog, int width, int height)
    {
        super(context, dialog);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        setContentView(resLayout);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);
        initView();
    }

    private void initView()
    {
        linearLayout = findViewById(R.id.mDialog_teacher_cont);
        mDialogQuxiao = findViewById(R.id.mDialog_quxiao);
        mDialogTitle = findViewById(R.id.mDialog_title);
        mDialogSure = findViewById(R.id.mDialog_sure);
        mDialogSubTitle = findViewById(R.id.mDialog_sub_title);
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
                // Both buttons dismiss; only confirm, with a listener set, triggers onMerge.
                if(view.getId() == R.id.mDialog_sure){
                    if(mergeListener != null){
                        mergeListener.onMerge();
                    }
                }
            }
        };
        mDialogQuxiao.setOnClickListener(listener);
        mDialogSure.setOnClickListener(listener);


    }

    @Override
    public void show()
    {
        super.show();
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Each call appends rows to the container without removing earlier ones, so calling it twice
     * shows the groups twice. A null list changes nothing, and an empty group still adds its
     * spacer.
     */
    public void setAppointBeanList(List<LinkedList<AppointBean>> beanList)
    {
        if(beanList == null){
            return;
        }
        this.list = beanList;
        for (LinkedList<AppointBean> mAppointBeanList : beanList)
        {
            for (AppointBean appointBean : mAppointBeanList)
            {
                // Inflated with no parent, so the item root's XML layout params are not applied
                // when it is added.
                View view =  View.inflate(mContext,R.layout.item_lesson_locked,null);
                TextView mTime = view.findViewById(R.id.mConflict_start_time);
                mTime.setText(getTimeString(appointBean));
                linearLayout.addView(view);
            }
            // spacer between groups
            View v =new View(mContext);
            ViewGroup.LayoutParams params = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8dp height converted to pixels separates one group from the next.
            params.height = DisplayUtil.dip2px(8);
            linearLayout.addView(v,params);
        }
    }

    /**
     * Converts a bean into display text. For example, block 3 starts at 09:00 plus 90 minutes,
     * which is 10:30, and block 0 is 09:00. Calendar rolls past midnight, so block 30 lands at
     * 00:00 on the following day and the shown date changes too.
     */
    private String getTimeString(AppointBean appointBean)
    {
        // each block is a 30-minute slot starting at 09:00
        int block = appointBean.getBlock();
        // The numeric day is turned into a string and parsed as yyyyMMdd, so it must hold an
        // eight-digit date.
        Date date = TimeUtils.getDateByFormat("" + appointBean.getDay(), "yyyyMMdd");
        // Resets the parsed date to 09:00:00 local time, the base for the block offsets.
        date.setHours(9);date.setMinutes(0);date.setSeconds(0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE,30 * block);
        Date date1 = calendar.getTime();
        // The text joins TimeUtils.getWeekStr of the slot start, then a middle dot, then
        // getTimeBetweenByDuration given that start and 30, then the yyyy.MM.dd date in full-width
        // parentheses.
        return String.format("%s·%s （%s）", TimeUtils.getWeekStr(date1), TimeUtils.getTimeBetweenByDuration(date1,30), TimeUtils.formatDate(date1, "yyyy.MM.dd"));
    }

    private OnMergeListener mergeListener;

    /**
     * Replaces any earlier listener; null leaves confirm as a plain dismiss.
     */
    public void setMerageListener(OnMergeListener merageListener)
    {
        mergeListener = merageListener;
    }

    /**
     * Called only after the dialog has dismissed on confirm.
     */
    public interface OnMergeListener{
        void onMerge();
    }
}
