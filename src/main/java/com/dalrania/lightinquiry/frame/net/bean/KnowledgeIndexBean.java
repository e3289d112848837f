/*
 * Maps a knowledge-audio page into a total count and a list of items, each with a title, links,
 * speaker, audio address and size, creation time and play time.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/knowledgeIndex: a page of knowledge audios.
 */
public class KnowledgeIndexBean extends NetBean {
    /**
     * Kept apart from the list, so on a page the list can be smaller than the total, e.g. 10 items
     * out of a total of 25.
     */
    private int totail;
    private List<DataBean> data;

    public int getTotail() {
        return totail;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String url;
        private String speaker_name;
        private String speaker_picture_url;
        private String audio_url;
        /**
         * audio_size and playtime are ints, unlike AudioBean's String playtime, so both read 0
         * when unset.
         */
        private int audio_size;
        private String create_time;
        private int playtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSpeaker_name() {
            return speaker_name;
        }

        public String getSpeaker_picture_url() {
            return speaker_picture_url;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public int getAudio_size() {
            return audio_size;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getPlaytime() {
            return playtime;
        }
    }
}
