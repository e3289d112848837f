/*
 * Maps a points-history result into a list of entries, each with an id, title, points and add
 * time.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/getIntegralMore: the points history.
 */
public class IntegralHisatoryBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * Points and time are both Strings, so totals or date ordering need parsing first.
         */
        private String integral;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntegral() {
            return integral;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
