/*
 * Shows text in toasts inflated from R.layout.toast_layout at 70% opacity. Built Toast objects are
 * kept in static fields, so later calls reuse and retext one toast instead of creating another.
 * customMsgToastShort and customToastLongOther share toastShort, and each sets its own gravity
 * before showing. customToastLong keeps a separate toastLong.
 */
package com.valmeren.student.lib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.valmeren.student.lib.R;

public class ToastUtil {

    private static Toast toastShort;
    private static Toast toastLong;
    private static Toast toastShort2;

    /**
     * toast 居下显示
     */
    public static void customMsgToastShort(Context context, String content) {
        // A null context shows nothing.
        if (context == null) {
            return;
        }
        if (toastShort == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            toastShort = new Toast(context);
            toastShort.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 320);
            toastShort.setDuration(Toast.LENGTH_SHORT);
            toastShort.setView(view);
            toastShort.getView().setAlpha(0.7f);
        }
        // Gravity is reset on each call because customToastLongOther may have centered the shared
        // toast; the 320 y offset lifts it above the bottom edge.
        toastShort.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 320);
        toastShort.setText(content);
        toastShort.show();
    }

    /**
     * toast 居中显示
     */
    public static void customToastLongOther(Context context, String content) {
        if (context == null) {
            return;
        }
        if (toastShort == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            toastShort = new Toast(context);
            toastShort.setGravity(Gravity.CENTER, 0, 0);
            toastShort.setDuration(Toast.LENGTH_SHORT);
            toastShort.setView(view);
            toastShort.getView().setAlpha(0.7f);
        }
        // Recenters the shared toast in case customMsgToastShort last placed it at the bottom.
        toastShort.setGravity(Gravity.CENTER, 0, 0);
        toastShort.setText(content);
        toastShort.show();
    }

    /**
     * toast 短时间居中显示
     */
    public static void customToastLong(Context context, String content) {
        if (context == null) {
            return;
        }
        if (toastLong == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            // Unlike toastShort, this Toast is created with the application context; its view is
            // still inflated from the caller's context.
            toastLong = new Toast(context.getApplicationContext());
            toastLong.setGravity(Gravity.CENTER, 0, 0);
            toastLong.setDuration(Toast.LENGTH_SHORT);
            toastLong.setView(view);
            toastLong.getView().setAlpha(0.7f);
        }
        // Gravity is set only at first build, since no other method touches toastLong.
        toastLong.setText(content);
        toastLong.show();
    }
}
