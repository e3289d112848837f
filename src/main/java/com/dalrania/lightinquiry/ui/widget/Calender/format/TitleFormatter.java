package com.dalrania.lightinquiry.ui.widget.Calender.format;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;

/**
 * Generate a title given a calendar day
 */
public interface TitleFormatter {

    /**
     * Format the provided month into a label
     *
     * @param day month to format
     * @return formatted label
     */
    CharSequence format(CalendarDay day);

}
