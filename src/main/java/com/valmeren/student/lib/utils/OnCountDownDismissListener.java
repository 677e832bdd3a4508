/*
 * Receives whether membership days remain once the expiry reminder is done.
 */
package com.valmeren.student.lib.utils;

/**
 * 会员到期提示关闭后的回调
 */

public interface OnCountDownDismissListener {
    void onDismissListener(boolean isHasValid);
}
