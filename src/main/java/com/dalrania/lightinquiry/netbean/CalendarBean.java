/*
 * Holds one day of the sign-in calendar: its label as text and whether that day is signed. Both
 * fields are settable, so callers can build the calendar themselves.
 */
package com.dalrania.lightinquiry.netbean;

/**
 * One day of the sign-in calendar.
 */
public class CalendarBean {
    private String day;
    private boolean sign;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
