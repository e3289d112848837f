/*
 * Reply of one review under data, not a page. Fields are read-only and filled by reflection.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;

/**
 * Reply of evalutionDetail: one review.
 */
public class EvaluationDetailBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String img_url;
        private int comment_num;
        /**
         * An int, not a boolean; a reply without the key reads as 0.
         */
        private int is_collect;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_collect() {
            return is_collect;
        }
    }
}
