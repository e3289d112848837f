package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of the sign-in calls: type "2" when already signed in today, data.days the days in a row.
 */
public class SignDaysBean extends NetBean {

    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int days;

        public int getDays() {
            return days;
        }
    }
}
