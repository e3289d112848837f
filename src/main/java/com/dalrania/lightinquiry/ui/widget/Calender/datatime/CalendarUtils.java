/*
 * Creates Calendar instances in one place. Each call returns a new Calendar set to the current
 * time.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.datatime;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtils {

    /** 当前时间的新 Calendar */
    public static Calendar getInstance() {
        return Calendar.getInstance();
    }
}
