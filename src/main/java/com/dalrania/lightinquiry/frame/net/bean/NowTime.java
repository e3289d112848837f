/*
 * Response bean carrying the server's current time as now_time. It is stored in a long, since the
 * ten-digit sample value is read as a number.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

public class NowTime extends NetBean {

    /**
     * now_time : 1498640160
     */

    private long now_time;

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }
}
