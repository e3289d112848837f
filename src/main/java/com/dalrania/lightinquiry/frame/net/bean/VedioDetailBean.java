/*
 * Maps a video-detail result into one DataBean with a name, title, icon, occupation, two counts, a
 * synopsis and a content list. Each ContentBean holds a title plus audio and video addresses and
 * durations, so callers reach a part as getData().getContent().get(i) after checking each level
 * for null.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of the video detail: the video and its audio content.
 */
public class VedioDetailBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String title;
        private String icon;
        private String occupation;
        private int part_num;
        private int partake_num;
        private String synopsis;
        /**
         * Nothing here sorts or filters this list.
         */
        private List<ContentBean> content;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getOccupation() {
            return occupation;
        }

        public int getPart_num() {
            return part_num;
        }

        public int getPartake_num() {
            return partake_num;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String title;
            /**
             * An entry carries both an audio and a video address, and either may be null when
             * unset.
             */
            private String audio_url;
            /**
             * Durations are Strings, not numbers, so they need parsing before any sum or
             * comparison.
             */
            private String audio_time;
            private String video_url;
            private String video_time;

            public String getTitle() {
                return title;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public String getAudio_time() {
                return audio_time;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_time() {
                return video_time;
            }
        }
    }
}
