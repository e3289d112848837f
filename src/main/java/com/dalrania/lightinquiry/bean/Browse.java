package com.dalrania.lightinquiry.bean;

import java.util.List;

/**
 * The body of deledeBrowse: the user and the browsed items to delete.
 */
public class Browse {
    private String user_id;
    private List<BrowseId> ids;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<BrowseId> getIds() {
        return ids;
    }

    public void setIds(List<BrowseId> ids) {
        this.ids = ids;
    }
}
