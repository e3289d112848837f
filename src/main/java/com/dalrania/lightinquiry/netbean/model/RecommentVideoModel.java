/*
 * Holds one other video on the video detail: id, title, cover, source and duration, all read-only.
 */
package com.dalrania.lightinquiry.netbean.model;

/**
 * One other video on the video detail.
 */
public class RecommentVideoModel {
    private int id;
    private String title;
    private String cover;
    private String source;
    /**
     * Duration as an int, as in the detail's video_time.
     */
    private int video_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSource() {
        return source;
    }

    public int getVideo_time() {
        return video_time;
    }
}
