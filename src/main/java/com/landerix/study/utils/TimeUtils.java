/*
 * Formats, parses and shifts dates with SimpleDateFormat under the Chinese locale, mostly in
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm", and finds the start of the current week, month and year.
 * Each call builds a new formatter. A parse failure comes back as a value, not an exception: null
 * from getDateByFormat, 0 from getDatelongMills, the unchanged input from updateTime, and 0 from
 * compare_date.
 */
package com.landerix.study.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class TimeUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** 解析失败返回 null */
    public static Date getDateByFormat(String strDate, String format) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over. parse
            // reads only a leading match and ignores any trailing text.
            return new SimpleDateFormat(format, Locale.CHINA).parse(strDate);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** date 为 null 时返回 null */
    public static String getStringByFormat(Date date, String format) {
        return date == null ? null : formatDate(date, format);
    }

    /** "周一" .. "周日" */
    public static String getWeekStr(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEKS
        // directly.
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "HH:mm-HH:mm", from start to start + minutes */
    public static String getTimeBetweenByDuration(Date start, int minutes) {
        // The long literal keeps minutes * 60000 from overflowing int. For example, 09:30 plus 90
        // minutes gives "09:30-11:00".
        Date end = new Date(start.getTime() + minutes * 60000L);
        return formatDate(start, "HH:mm") + "-" + formatDate(end, "HH:mm");
    }

    /** time (in format) plus minutes, in the same format */
    public static String updateTime(String time, int minutes, String format) {
        Date date = getDateByFormat(time, format);
        // Unparseable input is returned unchanged.
        if (date == null) return time;
        return formatDate(new Date(date.getTime() + minutes * 60000L), format);
    }

    public static String currentTime() {
        return formatDate(new Date(), YMD);
    }

    public static String currentSignTime() {
        return formatDate(new Date(), YMD_HM);
    }

    /** 一个月前 (yyyy-MM-dd) */
    public static String getMonthAgo(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getDateByFormat(date, YMD));
        // Calendar clamps to the last day of the shorter month, so 2021-03-31 gives 2021-02-28.
        c.add(Calendar.MONTH, -1);
        return formatDate(c.getTime(), YMD);
    }

    /** lenient: "2020-3-5" parses as "2020-03-05" */
    public static long getDatelongMills(String date, String format) {
        Date d = getDateByFormat(date, format);
        return d == null ? 0 : d.getTime();
    }

    /** 本周一 */
    public static String getWeekStartTime() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        // Sunday counts as the last day of the week, so the calendar goes back 6 days. Any other
        // day moves by MONDAY - day; for example, Wednesday (4) moves -2.
        c.add(Calendar.DATE, day == Calendar.SUNDAY ? -6 : Calendar.MONDAY - day);
        return formatDate(c.getTime(), YMD);
    }

    public static String getTimeOfMonthStart() {
        Calendar c = Calendar.getInstance();
        // Only the day changes; formatting with YMD drops the current time of day.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(c.getTime(), YMD);
    }

    public static String getTimeOfYearStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        return formatDate(c.getTime(), YMD);
    }

    /** 1: date1 晚于 date2, -1: 早于, 0: 相同或无法解析 (yyyy-MM-dd HH:mm) */
    public static int compare_date(String date1, String date2) {
        Date d1 = getDateByFormat(date1, YMD_HM);
        Date d2 = getDateByFormat(date2, YMD_HM);
        // If either string does not parse as "yyyy-MM-dd HH:mm", the dates count as equal.
        if (d1 == null || d2 == null) return 0;
        return Long.compare(d1.getTime(), d2.getTime());
    }
}
