/*
 * Holds an id, an int image value, a description and optional content text.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * 仪表灯
 */

public class IndicatorLight {

    /**
     * Leaves content null; use the four-argument form to set it.
     */
    public IndicatorLight(String id, int imgUrl, String describe) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.describe = describe;
    }

    public IndicatorLight(String id, int imgUrl, String describe,String content) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.describe = describe;
        this.content=content;
    }

    public int imgUrl;
    public String describe;
    public String content;
    public String id;
}
