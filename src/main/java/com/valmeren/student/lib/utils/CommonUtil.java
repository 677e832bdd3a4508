/*
 * Three unrelated static helpers: keeping a focused input above the soft keyboard, opening the
 * dialer with a number, and checking whether the system config reports a navigation bar.
 */
package com.valmeren.student.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

public class CommonUtil {

    /**
     * 软键盘弹出时滚动 root，让获得焦点的输入框露出来
     */
    public static void controlKeyboardLayout(final View root, final Activity activity) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Example: a root view height of 2000 and a visible frame bottom of 1200 give 800
                // hidden pixels, more than a quarter (500), so the keyboard counts as shown.
                int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
                View focus = activity.getCurrentFocus();
                if (invisibleHeight > root.getRootView().getHeight() / 4 && focus != null) {
                    int[] location = new int[2];
                    focus.getLocationInWindow(location);
                    // Scrolls just enough to bring the focused view's bottom to the visible
                    // bottom; a focus bottom at 1300 with rect.bottom at 1200 scrolls by 100.
                    int scrollHeight = location[1] + focus.getHeight() - rect.bottom;
                    if (scrollHeight > 0) root.scrollBy(0, scrollHeight);
                } else {
                    // When the keyboard is hidden or nothing has focus, the scroll offset is
                    // reset.
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, which counts as no
        // navigation bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }
}
