/*
 * Maps a followed-items result into a list of DataBean entries that carry fields for both podcasts
 * and videos: name, title, icon, speaker, photo, counts, a float grade and several ids. Each
 * getter returns the field as stored, and the class never assigns them.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/followList: the followed podcasts or videos.
 */
public class AttentionXJBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry may fill only some fields. Unset int and float fields read 0 and unset Strings
     * read null, so a 0 cannot tell a missing count from a real zero.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String title;
        private String icon;
        private int join_num;
        private float comment_grade;
        private String speaker;
        private String photo;
        private String forum_id;
        private String podcast_id;
        private String user_id;

        public String getId() {
            return id;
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

        public float getComment_grade() {
            return comment_grade;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getPhoto() {
            return photo;
        }

        public String getForum_id() {
            return forum_id;
        }

        public String getPodcast_id() {
            return podcast_id;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
