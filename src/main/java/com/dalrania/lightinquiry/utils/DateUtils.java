/*
 * Formats the current time and given times as strings, and turns stored times into relative or
 * list labels. Every format goes through format, which builds a new SimpleDateFormat with the
 * default locale on each call, so no formatter is shared between calls. dateDiffs relies on
 * parseTime to accept seconds, milliseconds or date-time text. getDateByLongVal relies on
 * isSameDay for its today and yesterday checks.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类
 */
public class DateUtils {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
    public static String getStringDate() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** 当前日期，格式 yyyy-MM-dd */
    public static String getStringDateShort() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** 毫秒时间按 pattern 格式化 */
    public static String getDateByLongWithFormat(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /**
     * 毫秒时间转成列表上显示的时间：今天显示 HH:mm，昨天显示 "昨天 HH:mm"，今年显示 MM-dd HH:mm，更早显示 yyyy-MM-dd
     */
    public static String getDateByLongVal(Context context, long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        // Checks run from the nearest range outward, so a time from today never reaches the
        // yesterday or same-year branches.
        if (isSameDay(now.getTime(), date)) {
            return format(date, "HH:mm");
        }
        // Yesterday is the current moment minus one day, and isSameDay compares calendar days, so
        // Calendar takes care of month and year boundaries.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(yesterday.getTime(), date)) {
            return "昨天 " + format(date, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd");
    }

    /**
     * createTime 距 nowTime（毫秒）多久：刚刚、N分钟前、N小时前、N天前，超过 30 天显示 yyyy-MM-dd。
     * createTime 是秒或毫秒的时间戳，或 yyyy-MM-dd HH:mm:ss；无法解析时原样返回
     */
    public static String dateDiffs(String createTime, long nowTime) {
        long time = parseTime(createTime);
        if (time < 0) {
            return createTime == null ? "" : createTime;
        }
        // A createTime later than nowTime gives a negative diff and shows as 刚刚. Division
        // truncates, so 119 seconds is 1分钟前.
        long diff = nowTime - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return format(new Date(time), "yyyy-MM-dd");
    }

    private static long parseTime(String time) {
        if (time == null || time.trim().length() == 0) {
            return -1;
        }
        time = time.trim();
        // For digit-only text, 13 or more digits is taken as milliseconds and fewer as seconds, so
        // 90 becomes 90000.
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            // 13 位以下按秒
            return time.length() >= 13 ? value : value * 1000L;
        }
        // Other text is parsed as yyyy-MM-dd HH:mm:ss in the local time zone. A parse failure
        // gives -1, which dateDiffs turns back into the raw text.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** 秒数转成 mm:ss，例如 125 为 02:05 */
    public static String getMin(int seconds) {
        // Minutes are not capped at 59 or carried into hours: 6000 seconds gives 100:00.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 毫秒数（字符串）转成 mm:ss */
    public static String stampToDateMs(String ms) {
        // Milliseconds are truncated to whole seconds first, so 125900 gives 125 and then 02:05.
        return getMin((int) (Long.parseLong(ms) / 1000));
    }

    /** 本月第一天，格式 yyyy-MM-dd */
    public static String getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Only the day is moved; the year and month stay the current ones.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** 本月有多少天 */
    public static int getMonthDays() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** yyyy-MM-dd 这天是周几：0 为周日，1 为周一 ... 6 为周六；无法解析时为 0 */
    public static int getWeekStr(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            // DAY_OF_WEEK counts Sunday as 1, so subtracting one maps Sunday to 0 and Saturday to
            // 6.
            return calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 两个时间是否在同一天 */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Matches year and day-of-year in the default time zone; the time of day is ignored.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
