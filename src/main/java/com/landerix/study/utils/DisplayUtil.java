/*
 * Converts dp to pixels using the system display density, and reads the screen height in pixels.
 */
package com.landerix.study.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px 换算与屏幕尺寸
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
