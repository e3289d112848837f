/*
 * Formats a CalendarDay as its day-of-month number using the default locale.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.format;

import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格子的文字：几号（"d"）
 */
public class DateFormatDayFormatter implements DayFormatter {
    /**
     * Pattern "d" has no leading zero, so the 5th gives "5". SimpleDateFormat keeps internal
     * state, so this instance is not suited to concurrent use.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    @NonNull
    public String format(@NonNull CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
