/*
 * Has the same fields and constructor order as MaintenanceGuide, kept as a separate type.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 指导实体类
 */
public class MaintenanceSearchGuide {

    public String id;
    public String imgUrl;
    public String content;
    public long time;

    public MaintenanceSearchGuide(String imgUrl, String content, long time, String id) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.time = time;
        this.id = id;
    }
}
