/*
 * Holds one search result entry's image URL, content, time and id, all strings set by the
 * constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class MaintenanceSearchGuide {
    public String imgUrl;
    public String content;
    public String time;
    public String id;

    /**
     * Same argument order as MaintenanceGuide, with id last.
     */
    public MaintenanceSearchGuide(String imgUrl, String content, String time,String id) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.time = time;
        this.id=id;
    }
}
