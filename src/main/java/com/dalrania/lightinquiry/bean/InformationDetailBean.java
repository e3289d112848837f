/*
 * Reply of one article under data. Unlike the review detail, img_url here is a list, so parsing
 * fails if the server sends it as a single string.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of information: one article.
 */
public class InformationDetailBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Null when the key is absent, so check it before reading its size.
         */
        private List<String> img_url;
        private int comment_num;
        private int is_collect;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImg_url() {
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
