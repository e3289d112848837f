package com.dalrania.lightinquiry.netbean;

import java.util.List;

/**
 * Reply of sign_days: the signed days of the month and whether today is signed.
 */
public class CalendarNetBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> sign_days_arr;
        private int is_sign;

        public List<Integer> getSign_days_arr() {
            return sign_days_arr;
        }

        public int getIs_sign() {
            return is_sign;
        }
    }
}
