/*
 * Holds one knowledge item: id, title, speaker, class, creation time and an image list. It is
 * read-only through the class and is extended by RecomedBean's quick news entries.
 */
package com.dalrania.lightinquiry.netbean.model;

import java.util.List;

/**
 * One knowledge item of a search.
 */
public class InfoModel {
    private int id;
    private String title;
    private String speaker_name;
    private String knowledge_class;
    private String create_time;
    /**
     * Null when the reply has no images, so callers check it before reading.
     */
    private List<String> all_img;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpeaker_name() {
        return speaker_name;
    }

    public String getKnowledge_class() {
        return knowledge_class;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getAll_img() {
        return all_img;
    }
}
