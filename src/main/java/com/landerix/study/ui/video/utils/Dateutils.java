/*
 * Static helpers that convert between timestamps and date strings. Second-based timestamps are
 * scaled to milliseconds before formatting, parsed strings are scaled back to seconds, and a
 * weekday character is derived from a date string. Each call builds its own SimpleDateFormat.
 */
package com.landerix.study.ui.video.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
@SuppressLint("SimpleDateFormat")
public class Dateutils {

    public static String formatDate(long timeStamp) {
        // The timestamp is in seconds; multiplying by 1000 gives the milliseconds SimpleDateFormat
        // expects, with literal year, month and day characters in the pattern.
        return new SimpleDateFormat("yyyy年MM月dd日").format(timeStamp * 1000l);
    }

    public static String formatDate(Date date, String format) {
        if (format == null)
            format = "yyyy-MM-dd";
        return new SimpleDateFormat(format).format(date);
    }

    public static String getTime(long timeStamp) {
        // Formats date and time, then splits on whitespace so only the HH:mm part is kept; for
        // example, "yyyy-MM-dd 09:30" yields "09:30".
        String str[] = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeStamp * 1000l).split("\\s");
        if (str.length > 1)
            return str[1];
        return null;
    }

    public static long dataOne(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date date;
        long times = 0;
        try {
            date = sdr.parse(time);
            times = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails, times stays 0 and the method returns 0 instead of throwing; otherwise
        // milliseconds are divided down to seconds.
        return times / 1000;
    }

    /**
     * 获取星期
     */

    public static String getWeek(String date) {
        String Week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        /*将当前日期的时间设置为c的时间*/
        try {
            // If parsing fails, the calendar keeps the current time, so the weekday of today is
            // returned instead.
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /*获取指定时间是一个星期的第几天，DAY_OF_WEEK 中周日为 1，周六为 7*/
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }
}
