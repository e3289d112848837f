/*
 * Maps a search-page result into a flat list of DataBean items that share one shape for every
 * result kind, so a given item may leave name, title or user_id null.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/searchMore: a page of one kind of search result.
 */
public class SearchMoreBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_id;
        private String name;
        private String title;
        private String icon;
        /**
         * An int count, so an unset value reads 0 rather than null.
         */
        private int join_num;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getJoin_num() {
            return join_num;
        }
    }
}
