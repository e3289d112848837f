/*
 * Holds an immutable calendar date made of a year, a 0-based month and a day-of-month taken from a
 * Calendar. getCalendar rebuilds a fresh Calendar at midnight, and getDate and nextDay are built
 * on it, so date arithmetic always goes through Calendar.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.datatime;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历中的一天（年、月、日）
 */
public final class CalendarDay {
    private final int year;
    /**
     * 0-based as in Calendar.MONTH, so January is 0.
     */
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** calendar 所在的那一天；calendar 为 null 时返回 null */
    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** 这一天 0 点的 Calendar（每次返回新的实例） */
    public Calendar getCalendar() {
        Calendar calendar = CalendarUtils.getInstance();
        // Clearing drops the current time of day, so the result is midnight. Without it the time
        // fields of "now" would remain.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    /** 后一天 */
    public CalendarDay nextDay() {
        Calendar calendar = getCalendar();
        // Calendar carries over month and year: day 31 of month 11 becomes day 1 of month 0 of the
        // next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return from(calendar);
    }
}
