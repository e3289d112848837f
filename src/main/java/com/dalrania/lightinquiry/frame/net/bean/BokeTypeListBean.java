/*
 * Maps a podcast-type result into a list of DataBean pairs of an int id and a title. The list
 * stays null and the id 0 until something outside assigns them.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/podcast_cate: the podcast types.
 */
public class BokeTypeListBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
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
