/*
 * Builds a centred week-day header label whose text comes from WeekDayFormatter.DEFAULT.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dalrania.lightinquiry.ui.widget.Calender.format.WeekDayFormatter;

/**
 * 月视图顶部的星期标题，dayOfWeek 为 1（周日）到 7（周六）
 */
public class WeekDayView extends TextView {

    public WeekDayView(Context context, int dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(WeekDayFormatter.DEFAULT.format(dayOfWeek));
    }
}
