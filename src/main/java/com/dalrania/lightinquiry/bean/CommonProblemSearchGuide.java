/*
 * Has the same fields and constructor order as CommonProblemGuide (image URL, content, long time,
 * id) but is a separate type.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 指导实体类
 */
public class CommonProblemSearchGuide {

    public String content;
    public String id;
    public long time;
    public String imgUrl;

    public CommonProblemSearchGuide(String imgUrl, String content,long time,String id) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.time = time;
        this.id = id;
    }
}
