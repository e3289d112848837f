/*
 * Holds one row of the search list, which wraps either an InfoModel or a VideoItemModel. type
 * tells the two apart.
 */
package com.dalrania.lightinquiry.netbean.model;

/**
 * One row of the search list: an information or a video.
 */
public class SearchModel {
    /**
     * A plain int. Which value means information and which means video is decided by the code that
     * builds the rows.
     */
    private int type;
    /**
     * Normally only the field matching type is set; the other stays null.
     */
    private InfoModel info;
    private VideoItemModel video;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    public VideoItemModel getVideo() {
        return video;
    }

    public void setVideo(VideoItemModel video) {
        this.video = video;
    }
}
