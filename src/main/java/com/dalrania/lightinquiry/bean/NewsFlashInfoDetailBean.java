/*
 * Reply of one news flash under data; read-only fields filled by reflection, with missing ints
 * reading as 0.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;

/**
 * Reply of the news flash detail: one news flash.
 */
public class NewsFlashInfoDetailBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * The heading is kept in name, not title as in the other detail replies.
         */
        private String name;
        private int comment_num;
        private int is_collect;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_collect() {
            return is_collect;
        }
    }
}
