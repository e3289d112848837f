/*
 * Holds the gift activity reply: a page in data.data, each entry carrying an id, a title and an
 * image address.
 */
package com.dalrania.lightinquiry.netbean;

import java.util.List;

/**
 * Reply of the gift activities, a page in data.data.
 */
public class GiftBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One gift activity, read-only after parsing.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
