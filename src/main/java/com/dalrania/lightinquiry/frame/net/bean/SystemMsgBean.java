/*
 * Maps a system-message result into a count beside a flat list of messages, each with an id,
 * title, content, a long add time and an int status that has a setter.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/news_lists: the system messages and their count.
 */
public class SystemMsgBean extends NetBean {
    /**
     * Sent beside the list rather than computed from it, so it need not equal data.size().
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private long addtime;
        private int status;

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

        public int getStatus() {
            return status;
        }

        /**
         * Changes this object only.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
