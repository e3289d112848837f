/*
 * Holds one poster banner: creation time, click count flag, description, target URL, id, image,
 * name, share link and select type.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class Banner {

    public String createTime;
    public int posterClickCountFlag;
    public String posterDesc;
    public String posterGotoUrl;
    public int posterID;
    public String posterImage;
    public String posterName;
    public String posterSharedLink;
    public int selectType;
}
