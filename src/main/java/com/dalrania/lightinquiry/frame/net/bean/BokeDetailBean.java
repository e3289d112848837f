/*
 * Maps a live-room detail result into one DataBean with a title, icon, owner, price, text, a
 * follow count and a start time. Both classes implement Serializable, so the parsed bean can go
 * through Java serialization as long as every field type stays serializable.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.io.Serializable;

/**
 * Reply of api/CarApi/live_detail: the user's live room.
 */
public class BokeDetailBean extends NetBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable, because serializing the outer bean writes this field and would throw
     * NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String icon;
        private String name;
        private String photo;
        /**
         * Text, not a number, so it must be parsed before any arithmetic.
         */
        private String price;
        private String user_id;
        private String text;
        private int follow_count;
        /**
         * A long here, unlike the String start_time in PodcastDetailBean, and no unit is fixed by
         * this code.
         */
        private long start_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getText() {
            return text;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public long getStart_time() {
            return start_time;
        }
    }
}
