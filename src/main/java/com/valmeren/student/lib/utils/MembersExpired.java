/*
 * Decides whether to show the membership countdown dialog for a course, then reports through
 * OnCountDownDismissListener whether days remain. expired() stores the bean, context and course id
 * in the shared singleton. It opens a tag-1 dialog when data is missing or the count is zero or
 * below. It opens a tag-2 dialog for the counts 1, 2, 3, 15 or 30, once per count, remembering
 * that count under the preference key "expiredDay". The listener is called either directly from
 * expired() or later from onDismissListener, once a dialog opened here reports dismissal.
 */
package com.valmeren.student.lib.utils;

import android.content.Context;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.CountDownBean;

/**
 * @name 学生端首页会员的剩余天数计算提示
 */
public class MembersExpired implements CountDownDialog.onDialogCountDownDismissListener {
    /**
     * One shared instance; each expired() call overwrites the fields below, and isOpenPracticeMain
     * reads them.
     */
    private static MembersExpired membersExpired;
    private int expiredDay;
    private CountDownBean countDownBean;
    private Context mContext;
    private int courseId;
    private OnCountDownDismissListener onCountDownDismissListener;

    public void setOnCountDownDismissListener(OnCountDownDismissListener onCountDownDismissListener) {
        this.onCountDownDismissListener = onCountDownDismissListener;
    }

    private MembersExpired() {
    }

    public static MembersExpired getInstance() {
        synchronized (MembersExpired.class) {
            if (membersExpired == null) {
                membersExpired = new MembersExpired();
            }
        }
        return membersExpired;
    }

    public void expired(CountDownBean countDownBean, Context mContext, int courseId) {
        this.countDownBean = countDownBean;
        this.mContext = mContext;
        this.courseId = courseId;
        // A missing bean or entity is treated like an expired membership: the tag-1 dialog with 30
        // opens with no preference check, so it appears on every such call.
        if (countDownBean == null) {
            showDialog(30, 1);
            return;
        }
        if (countDownBean.getEntity() == null) {
            showDialog(30, 1);
            return;
        }
        // The -1 default means no reminder was stored yet; otherwise this is the last count that
        // got a tag-2 dialog, e.g. 15 after the 15-day reminder.
        int lastDay = EasySharePreference.getPrefInstance(mContext).getInt("expiredDay", -1);
        this.expiredDay = countDownBean.getEntity().getExpiredDay();
        boolean isShown = lastDay == this.expiredDay;
        // Zero or negative counts open the tag-1 dialog each time, without reading or writing the
        // stored value.
        if (this.expiredDay <= 0) {
            showDialog(expiredDay, 1);
        } else {
            // Each listed count opens the tag-2 dialog only when it differs from the stored one,
            // then stores it: a first call with 3 shows the dialog and saves 3, and a repeat call
            // with 3 skips it.
            switch (expiredDay) {
                //按天提示
                case 1://1天到期
                    if (!isShown) {
                        showDialog(expiredDay, 2);
                        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("expiredDay", expiredDay).apply();
                    }
                    break;
                case 2:
                    //2天到期
                    if (!isShown) {
                        showDialog(expiredDay, 2);
                        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("expiredDay", expiredDay).apply();
                    }
                    break;
                case 3:
                    //3天到期
                    if (!isShown) {
                        showDialog(expiredDay, 2);
                        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("expiredDay", expiredDay).apply();
                    }
                    break;
                case 15:
                    //15天到期
                    if (!isShown) {
                        showDialog(expiredDay, 2);
                        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("expiredDay", expiredDay).apply();
                    }
                    break;
                case 30:
                    //30天到期
                    if (!isShown) {
                        showDialog(expiredDay, 2);
                        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("expiredDay", expiredDay).apply();
                    }
                    break;
                // Unlisted counts, e.g. 10, open nothing and report at once; with an entity and a
                // positive count the flag is true.
                default:
                    if (onCountDownDismissListener != null) {
                        onCountDownDismissListener.onDismissListener(isOpenPracticeMain());
                    }
                    break;

            }
            // A repeated count opened no dialog, so no dismissal will arrive and the listener is
            // called here instead.
            if (isShown) {
                // 当天已提示过，不再弹框，直接回调
                if (onCountDownDismissListener != null) {
                    onCountDownDismissListener.onDismissListener(isOpenPracticeMain());
                }
            }
        }
    }

    /**
     * showDialog registers this on every dialog it opens; dismissal is forwarded to the outer
     * listener with the current flag.
     */
    @Override
    public void onDismissListener() {
        if (onCountDownDismissListener != null) {
            onCountDownDismissListener.onDismissListener(isOpenPracticeMain());
        }
    }

    /**
     * True only when the latest expired() call supplied an entity and a positive day count.
     */
    private boolean isOpenPracticeMain() {
        if (countDownBean == null) return false;
        if (countDownBean.getEntity() == null || expiredDay <= 0) {
            return false;
        } else {
            return true;
        }
    }

    private void showDialog(int expiredDay, int tag) {
        CountDownDialog countDownDialog = new CountDownDialog(mContext, expiredDay, tag, courseId);
        countDownDialog.setOnCountDownDismissListener(this);
        countDownDialog.show();

    }
}
