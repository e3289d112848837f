/*
 * Maps a single-audio result into one DataBean, not a list, with an id, title, audio address,
 * speaker picture and synopsis read through getters.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of api/CarApi/detail_select: one knowledge audio.
 */
public class DetailSelectBean extends NetBean {
    /**
     * A single object, so getData returns null rather than an empty list until it is assigned.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String audio_url;
        private String speaker_picture_url;
        private String synopsis;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public String getSpeaker_picture_url() {
            return speaker_picture_url;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
