/*
 * Formats millisecond times and Date values as strings, parses strings back, checks for today and
 * computes time differences. Apart from the overload that takes a formatter, each method creates
 * its own SimpleDateFormat in the default locale, so no formatter instance is shared between calls
 * or threads.
 */
package com.jalleto.dianbo.module.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与时间差
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String date2String(Date date) {
        return date2String(date, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * 毫秒时间按默认格式（yyyy-MM-dd HH:mm:ss）
     */
    public static String millis2String(long millis) {
        return date2String(new Date(millis));
    }

    /**
     * 按默认格式保存的时间是否为今天
     */
    public static boolean isToday(String time) {
        try {
            // A null or malformed string makes parse throw, and the catch turns that into false;
            // the match is by year plus day of year in the default time zone.
            Date date = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            Calendar now = Calendar.getInstance();
            return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 两个毫秒时间的差，以 unit 毫秒为单位
     */
    public static long getTimeSpan(long millis1, long millis2, @TimeConstants.Unit int unit) {
        // The order of the two times does not matter, and integer division truncates: 1500 and
        // 4000 with unit 1000 give 2500 / 1000 = 2.
        return Math.abs(millis1 - millis2) / unit;
    }

    /**
     * 按 pattern 解析时间字符串；为空或格式不符时返回 null
     */
    public static Date string2Date(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling
        // them into the next year.
        format.setLenient(false);
        try {
            return format.parse(time.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按 pattern 格式化日期（如 yyyy-MM-dd）；date 为 null 时返回空串
     */
    public static String dateYearMonthDay(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 两个时间点（毫秒）之间的时长，单位秒；结束早于开始时为 0
     */
    public static long getDuration(long startMillis, long endMillis) {
        // Division truncates toward zero: start 1000 and end 3500 give 2, and any end before start
        // yields 0.
        return Math.max(0, (endMillis - startMillis) / 1000);
    }

    /**
     * 毫秒时间按默认格式显示
     */
    public static String getDateToString(long millis) {
        return date2String(new Date(millis));
    }
}
