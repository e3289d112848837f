/*
 * Holds the video detail reply. Unlike the paged replies, data is one video object; its
 * other_video field holds a page of further videos.
 */
package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.RecommentVideoModel;
import java.util.List;

/**
 * Reply of forum_detail: one video and the other videos.
 */
public class VideoDetailsNetBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The video itself, with its counts and collect state, all read-only.
     */
    public static class DataBeanX {
        private int id;
        private String title;
        private String cover;
        private String video_url;
        private String source;
        /**
         * Whole-number duration. Its unit is not set by this class.
         */
        private int video_time;
        private int share_num;
        private int follow_num;
        private int comment_num;
        /**
         * The collect state is an int, not a boolean, so callers compare it with the value the
         * reply uses.
         */
        private int is_collect;
        private OtherVideoBean other_video;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getSource() {
            return source;
        }

        public int getVideo_time() {
            return video_time;
        }

        public int getShare_num() {
            return share_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public OtherVideoBean getOther_video() {
            return other_video;
        }
    }

    /**
     * The other videos, a page in data.
     */
    public static class OtherVideoBean {
        /**
         * The page of other videos. It is null when the reply gives no other_video or an empty
         * one.
         */
        private List<RecommentVideoModel> data;

        public List<RecommentVideoModel> getData() {
            return data;
        }
    }
}
