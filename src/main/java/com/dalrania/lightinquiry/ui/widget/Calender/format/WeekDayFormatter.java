package com.dalrania.lightinquiry.ui.widget.Calender.format;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarUtils;

/**
 * A formatter for week days
 */
public interface WeekDayFormatter {

    /**
     * Format a day of week from 1-7
     * @param dayOfWeek A day of week from 1-7
     * @return The label to show for that day of week
     */
    CharSequence format(int dayOfWeek);

    /**
     * Default formatter that uses a calendar instance
     */
    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

}
