/*
 * Status bar helpers. darkMode makes the bar transparent, draws content beneath it and switches to
 * dark icons. The other two methods toggle dark icons, either through the platform flag from API
 * 23 or through vendor-specific fields reached by reflection.
 */
package com.valmeren.student.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 透明状态栏与深色状态栏图标
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，内容延伸到状态栏下，图标深色
     */
    public static void darkMode(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This replaces all system UI flags, which is why darkModeForM runs afterwards: it reads
        // these flags back and adds the light-status-bar bit, and calling it first would lose that
        // bit here.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        darkModeForM(window, true);
    }

    /**
     * Android 6.0 及以上的深色状态栏图标
     */
    public static void darkModeForM(Window window, boolean dark) {
        // Below API 23 the flag does not exist, so nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; all other visibility flags are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 魅族 Flyme4 的深色状态栏图标；其他系统返回 false
     */
    public static boolean darkModeForFlyme4(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // If either field is absent, getDeclaredField throws and the method returns false
            // without touching the window.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence the null receiver; the flags field is read from
            // this window's attributes and written back through setAttributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
