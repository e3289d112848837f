/*
 * Maps a browse-history result into a code, an info text and a list of BrowseBean items. It does
 * not extend NetBean and keeps its own code as a String, so any success check compares text, not
 * numbers.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import java.util.List;

/**
 * Reply of the browse history: code as text and the items.
 */
public class HistoryBean {
    private String code;
    private String info;
    private List<BrowseBean> browse;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<BrowseBean> getBrowse() {
        return browse;
    }

    public static class BrowseBean {
        private int id;
        /**
         * knowledge_id is an int and forum_id a String, so the two ids cannot be compared or
         * swapped without conversion.
         */
        private int knowledge_id;
        private String forum_id;
        private int browse_type;
        private String title;
        private String photo;
        private String synopsis;

        public int getId() {
            return id;
        }

        public int getKnowledge_id() {
            return knowledge_id;
        }

        public String getForum_id() {
            return forum_id;
        }

        public int getBrowse_type() {
            return browse_type;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
