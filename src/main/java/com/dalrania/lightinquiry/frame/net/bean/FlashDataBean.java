/*
 * A plain top-level holder of one item's id, title, speaker name and picture, browse and follow
 * counts and creation time, with getters only. Unlike the reply beans, it does not extend NetBean.
 */
package com.dalrania.lightinquiry.frame.net.bean;

/**
 * One news-flash item of NewsFlashBean and NewsFlashTextBean.
 */
public class FlashDataBean {
    private String id;
    private String title;
    private String speaker_name;
    private String speaker_picture_url;
    private int browse_num;
    private int follow_num;
    private String create_time;

    public String getId() {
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

    public int getBrowse_num() {
        return browse_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public String getCreate_time() {
        return create_time;
    }
}
