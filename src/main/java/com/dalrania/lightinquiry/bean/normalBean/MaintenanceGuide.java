/*
 * Holds one guide entry's image URL, content, time and id, set once by the constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class MaintenanceGuide {
    public String imgUrl;
    public String content;
    public String time;
    public String id;

    /**
     * Argument order puts id last, after time.
     */
    public MaintenanceGuide(String imgUrl, String content, String time, String id) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.time = time;
        this.id=id;
    }
}
