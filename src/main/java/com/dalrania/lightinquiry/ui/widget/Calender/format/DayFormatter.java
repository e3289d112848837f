package com.dalrania.lightinquiry.ui.widget.Calender.format;

import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;

/**
 * Apply formatting to the label on each day
 */
public interface DayFormatter {

    /**
     * Format the day into something else
     *
     * @param day day to format
     * @return formatted label
     */
    @NonNull
    String format(@NonNull CalendarDay day);

    /**
     * Default formatter
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();

}
