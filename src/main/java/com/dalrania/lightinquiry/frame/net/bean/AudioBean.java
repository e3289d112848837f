/*
 * Maps a home-page audio result into a list of DataBean items holding a title, the speaker's name
 * and picture, an audio address and a play time, all read through getters only.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/indexKnowledge: the knowledge audios of the home page.
 */
public class AudioBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Numeric here, unlike the String ids of most sibling beans, so an unset id reads as 0.
         */
        private int id;
        private String title;
        private String speaker_name;
        private String speaker_picture_url;
        private String audio_url;
        /**
         * Kept as text and never parsed here, while KnowledgeIndexBean stores its playtime as an
         * int.
         */
        private String playtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public String getPlaytime() {
            return playtime;
        }
    }
}
