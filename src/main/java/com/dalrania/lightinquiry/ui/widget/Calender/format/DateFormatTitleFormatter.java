package com.dalrania.lightinquiry.ui.widget.Calender.format;

import com.dalrania.lightinquiry.ui.widget.Calender.datatime.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A simple {@linkplain TitleFormatter} that takes a {@link DateFormat} to
 * adjust the style of a title.
 */
public class DateFormatTitleFormatter implements TitleFormatter {

    private final DateFormat dateFormat;

    public DateFormatTitleFormatter() {
        // Gives the full month name followed by the four-digit year, using the device's default
        // locale.
        dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }

    public DateFormatTitleFormatter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // DateFormat instances are not synchronized, so a shared formatter should be used from one
        // thread.
        return dateFormat.format(day.getDate());
    }
}
