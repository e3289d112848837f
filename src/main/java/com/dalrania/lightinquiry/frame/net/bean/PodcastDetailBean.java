/*
 * Maps a podcast-detail result into one DataBean with an id, name, photo, price, owner, pay
 * status, start time, titles, texts, speaker and counts. Both classes implement Serializable, so
 * the parsed bean can go through Java serialization as long as every field type stays
 * serializable.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.io.Serializable;

/**
 * Reply of api/CarApi/podcast_detail: one podcast.
 */
public class PodcastDetailBean extends NetBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable, or serializing the outer bean throws NotSerializableException when
     * it reaches this field.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String photo;
        /**
         * Text, not a number.
         */
        private String price;
        private String user_id;
        /**
         * An int flag, and an unset value reads 0, the same as an explicit 0.
         */
        private int pay_status;
        /**
         * A String here, while BokeDetailBean keeps start_time as a long, so the two cannot be
         * used interchangeably.
         */
        private String start_time;
        private String appellation;
        private String cate_title;
        private String introduce;
        private String outline;
        private String speaker;
        private int part_num;
        private int partake_num;
        private int star;

        public String getId() {
            return id;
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

        public int getPay_status() {
            return pay_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getAppellation() {
            return appellation;
        }

        public String getCate_title() {
            return cate_title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getOutline() {
            return outline;
        }

        public String getSpeaker() {
            return speaker;
        }

        public int getPart_num() {
            return part_num;
        }

        public int getPartake_num() {
            return partake_num;
        }

        public int getStar() {
            return star;
        }
    }
}
