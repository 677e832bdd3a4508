/*
 * Reads this app's version name and code from the package manager, turns counts and amounts into
 * short display strings, and shows an upgrade-congratulation dialog.
 */
package com.landerix.study.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;

/**
 * 版本号、数字显示、升级弹框
 */
public class CommonUtils {

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to an empty name, or to code 0 below, when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int doubleToInt(double value) {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (int) value;
    }

    /** 个数: 万以上显示为 "1.2万" */
    public static String mineNumUpdate(int num) {
        // 15600 becomes 1.56 and prints as "1.6万", 10000 as "1万"; smaller counts print unchanged.
        if (num >= 10000) {
            return new DecimalFormat("0.#").format(num / 10000.0) + "万";
        }
        return String.valueOf(num);
    }

    /** 金额: 两位小数, 万以上显示为 "1.2万" */
    public static String mineDoubleUpdate(double num) {
        if (num >= 10000) {
            return new DecimalFormat("0.#").format(num / 10000) + "万";
        }
        // Below 10000 always two decimals: 3.5 gives "3.50".
        return new DecimalFormat("0.00").format(num);
    }

    /** 未读数: 超过99显示 "99+" */
    public static String updateReadNum(int num) {
        return num > 99 ? "99+" : String.valueOf(num);
    }

    /**
     * The OK button has no listener, so a tap only dismisses the dialog.
     */
    public static void upgradeDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("恭喜升级")
                .setMessage("恭喜您升级了，继续加油哦！")
                .setPositiveButton("确定", null)
                .show();
    }
}
