/*
 * Holds one posted item with ids, head icon, nickname, image list, description, handled flag and
 * time.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.ArrayList;

public class Home {
    public String id;
    public String userid;
    public String headicon;
    public String nick;
    public ArrayList<String> imgurl = new ArrayList<>();
    public String desc;
    public boolean isHandle;
    public String time;

    public Home() {
    }

    /**
     * Stores the caller's list itself, replacing the empty default, so a null argument leaves
     * imgurl null.
     */
    public Home(String id, String userid, String headicon, String nick, ArrayList<String> imgurl, String desc, boolean isHandle, String time) {
        this.headicon = headicon;
        this.nick = nick;
        this.imgurl = imgurl;
        this.desc = desc;
        this.isHandle = isHandle;
        this.time = time;
        this.id = id;
        this.userid = userid;
    }
}
