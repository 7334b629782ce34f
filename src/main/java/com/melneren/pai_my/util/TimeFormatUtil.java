/*
 * Turns time values into Chinese display strings: a duration, how long ago something happened, the
 * time left before an auction ends, and a plain date.
 */
package com.melneren.pai_my.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatUtil {

    public static String formatDuration(int seconds) {
        // The value is split as minutes: 1500 gives 0 for the minute part, 25 % 24 = 1 hour and 1
        // day, printed as 1天1小时0分.
        int min = seconds % 60;
        int hour = seconds / 60 % 24;
        int day = seconds / 60 / 24;
        if (day != 0) return day + "天" + hour + "小时" + min + "分";
        if (hour != 0) return hour + "小时" + min + "分";
        return min + "分";
    }

    public static String formatRelativeTime(long timeInSeconds) {
        // timeInSeconds is epoch seconds and delta counts minutes elapsed. For example, 90 minutes
        // ago passes the first check and becomes 1小时前, while anything five days or older is shown
        // as a date.
        long now = System.currentTimeMillis() / 1000;
        long delta = (now - timeInSeconds) / 60;
        if (delta >= 0 && delta < 60) return delta + "分前";
        delta = delta / 60;
        if (delta >= 0 && delta < 24) return delta + "小时前";
        delta = delta / 24;
        if (delta >= 0 && delta < 5) return delta + "天前";
        return formatDate(timeInSeconds * 1000);
    }

    public static String formatRemainingTime(long timeInSeconds, long currentMills) {
        // Both arguments must share a unit, and dividing by 60 for minutes treats it as seconds. A
        // gap of 3700 gives 61 minutes, so 1小时1分; a gap under 60 gives 0分.
        if (timeInSeconds < currentMills) return "拍卖已结束";
        long delta = (timeInSeconds - currentMills) / 60;
        if (delta == 0) return "0分";
        long min = delta % 60;
        delta = delta / 60;
        if (delta == 0) return min + "分";
        long hour = delta % 24;
        long day = delta / 24;
        if (day == 0) return hour + "小时" + min + "分";
        return day + "天" + hour + "小时" + min + "分";
    }

    public static String formatDate(long dateTime, String... format) {
        // Only the first extra format is used. dateTime is epoch milliseconds, handed to format as
        // a Number.
        String str = "yyyy-MM-dd HH:mm";
        if (format != null && format.length != 0) str = format[0];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.CHINESE);
        return simpleDateFormat.format(dateTime);
    }
}
