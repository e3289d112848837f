/*
 * Holds one post, like Advisory but with id and userid added. The no-argument constructor keeps a
 * fresh empty image list. The full constructor replaces it with the caller's list, which may be
 * null.
 */
package com.dalrania.lightinquiry.bean;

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
