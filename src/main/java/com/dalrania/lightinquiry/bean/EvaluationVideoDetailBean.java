/*
 * Reply of one video review under data, with only its id and title; missing keys give 0 and null.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;

/**
 * Reply of the video review detail.
 */
public class EvaluationVideoDetailBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
