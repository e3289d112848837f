// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had): chat time stamps.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Messages closer than this are shown under one time stamp. */
    private static final long CLOSE_ENOUGH_MS = 30 * 1000;

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, else with the year. */
    public static String getTimestampString(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (sameDay(then, now)) {
            pattern = "HH:mm";
        } else {
            now.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(then, now)) pattern = "昨天 HH:mm";
            else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) pattern = "M月d日 HH:mm";
            else pattern = "yyyy年M月d日 HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MS;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
