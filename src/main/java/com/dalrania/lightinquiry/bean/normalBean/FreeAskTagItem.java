/*
 * Holds a tag id and name; isSelect and position start at false and 0 and are set after
 * construction.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * 自由问题Tag item
 */

public class FreeAskTagItem {
    public int tagId;
    public String tagName;

    public boolean isSelect;//item是否被选中
    public int position;//item在列表中的位置

    public FreeAskTagItem(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
