/*
 * Maps a followed-users result into a list of DataBean entries, each with ids, name, photo and a
 * follow count. There are getters only, and nothing in the class assigns the fields, so each keeps
 * its Java default, null or 0, until something outside sets it.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/followList for people: the followed users.
 */
public class AttentionPersionBean extends NetBean {
    /**
     * Stays null until assigned, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String uid;
        private String username;
        private String photo;
        private int follow_num;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public int getFollow_num() {
            return follow_num;
        }
    }
}
