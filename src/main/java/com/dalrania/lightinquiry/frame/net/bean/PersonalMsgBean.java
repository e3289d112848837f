/*
 * Maps a notice result into an unread count plus a two-level list, read as getData().getData().
 * Each notice has an id, title, content, a long add time and an int read_status with a setter.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/notic_lists: the user's notices and the unread count.
 */
public class PersonalMsgBean extends NetBean {
    /**
     * Sent beside the list rather than counted from it, so changing read_status locally leaves
     * this number unchanged.
     */
    private int noread_count;
    private DataBeanX data;

    public int getNoread_count() {
        return noread_count;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String content;
            private long addtime;
            private int read_status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getAddtime() {
                return addtime;
            }

            public int getRead_status() {
                return read_status;
            }

            /**
             * Changes only this object; nothing here sends the change anywhere.
             */
            public void setRead_status(int read_status) {
                this.read_status = read_status;
            }
        }
    }
}
