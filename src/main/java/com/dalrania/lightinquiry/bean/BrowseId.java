package com.dalrania.lightinquiry.bean;

/**
 * One browsed item to delete: its id and column type.
 */
public class BrowseId {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
