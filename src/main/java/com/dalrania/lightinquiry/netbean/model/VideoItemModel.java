/*
 * Plain holder for one video entry with no setters or constructor, so its values are only read
 * here; an unset int reads 0 and an unset String reads null.
 */
package com.dalrania.lightinquiry.netbean.model;

/**
 * One video of a list or a search.
 */
public class VideoItemModel {
    private int id;
    private String title;
    private String icon;
    private String img;
    private String source;
    private int all_num;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getSource() {
        return source;
    }

    public int getAll_num() {
        return all_num;
    }
}
