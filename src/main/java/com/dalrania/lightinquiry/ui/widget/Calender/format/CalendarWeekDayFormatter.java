/*
 * Turns a 1–7 Calendar day-of-week value into its short localized name by setting the field on the
 * Calendar passed in and reading its display name.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.format;

import java.util.Calendar;
import java.util.Locale;

/**
 * 用 Calendar 取星期的短名称（按系统语言，如 "周日"、"Sun"）
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {
    private final Calendar calendar;

    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // Mutates the shared Calendar, so one formatter instance is not suited to concurrent use.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
