/*
 * Reply of a page of comments, nested as data.data, with read-only items filled by reflection. A
 * reply without data leaves getData() null, so callers check both levels.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of getUserComment: a page of comments in data.data.
 */
public class UserCommentBean extends NetBean {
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
         * One comment with its author, photo, text and optional image.
         */
        public static class DataBean {
            private int id;
            private String user;
            private String photo;
            private String content;
            /**
             * Kept as the server's string; nothing here parses it into a date.
             */
            private String add_time;
            private String img;

            public int getId() {
                return id;
            }

            public String getUser() {
                return user;
            }

            public String getPhoto() {
                return photo;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
