/*
 * Plain data holder whose public fields describe one poster entry: its id, name, description,
 * image, two links, creation time and two integer flags.
 */
package com.dalrania.lightinquiry.bean.activityArea;

public class ActivityAreaBean {
    public String createTime;
    public int posterID;
    public String posterName;
    public String posterDesc;
    public String posterImage;
    public String posterGotoUrl;
    public String posterSharedLink;
    public int selectType;
    public int posterClickCountFlag;
}
