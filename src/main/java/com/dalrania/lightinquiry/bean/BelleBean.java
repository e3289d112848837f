/*
 * Reply beans for a page of belle pictures, nested as data.data in the JSON. Each list item
 * carries counts, three int flags and three boolean flags. The reply-level fields have no setters,
 * so only a reflective parser fills them, such as the Gson converter that RetrofitUtil installs. A
 * key missing from the reply leaves its object or list null and its int at 0.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of the belle pictures, a page in data.data.
 */
public class BelleBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle level of the reply; getData here returns the item list, so callers go through
     * getData().getData() and should check both levels for null.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One picture. Its id, title, img_url and counts are read-only, while is_dig, is_stamp,
         * is_collect and the three booleans have setters, so the code can change them after
         * parsing.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String img_url;
            private int comment_num;
            private int praise_num;
            private int dislike_num;
            private int is_dig;
            private int is_stamp;
            private int is_collect;
            /**
             * These three booleans have setters like the int flags, but they are separate fields;
             * setting one does not change is_dig, is_stamp or is_collect.
             */
            private boolean praise;
            private boolean dislike;
            private boolean collectEcho;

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

            public int getPraise_num() {
                return praise_num;
            }

            public int getDislike_num() {
                return dislike_num;
            }

            public int getIs_dig() {
                return is_dig;
            }

            public void setIs_dig(int is_dig) {
                this.is_dig = is_dig;
            }

            public int getIs_stamp() {
                return is_stamp;
            }

            public void setIs_stamp(int is_stamp) {
                this.is_stamp = is_stamp;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public boolean isPraise() {
                return praise;
            }

            public void setPraise(boolean praise) {
                this.praise = praise;
            }

            public boolean isDislike() {
                return dislike;
            }

            public void setDislike(boolean dislike) {
                this.dislike = dislike;
            }

            public boolean isCollectEcho() {
                return collectEcho;
            }

            public void setCollectEcho(boolean collectEcho) {
                this.collectEcho = collectEcho;
            }
        }
    }
}
