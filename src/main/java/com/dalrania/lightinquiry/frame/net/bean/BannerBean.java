/*
 * Maps an advertisement result into a list of banner entries, each with an image, a type, a link
 * and other text fields, all held as Strings and read through getters.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/getAdvertisement: the banner images.
 */
public class BannerBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String image;
        /**
         * Held as a String, so any check against a type value must compare strings, not numbers.
         */
        private String type;
        private String mid;
        private String description;
        private String link;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getMid() {
            return mid;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }
    }
}
