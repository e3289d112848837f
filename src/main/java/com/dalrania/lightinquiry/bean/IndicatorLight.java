/*
 * imgUrl is an int, not a URL string, while id is a String; the constructor sets all three fields.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 检测页面指示灯实体类
 */
public class IndicatorLight {

    public String id;
    public int imgUrl;
    public String describe;

    public IndicatorLight(String id, int imgUrl, String describe) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.describe = describe;
    }
}
