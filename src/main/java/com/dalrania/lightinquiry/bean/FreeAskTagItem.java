/*
 * Holds one tag. The constructor sets the id and the name, and isActivate stays 0 until set.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 免费咨询标签
 */
public class FreeAskTagItem {

    public String tagName;
    public int tagId;
    public int isActivate;

    public FreeAskTagItem(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
