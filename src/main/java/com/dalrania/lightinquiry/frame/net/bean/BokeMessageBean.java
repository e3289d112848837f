package com.dalrania.lightinquiry.frame.net.bean;

public class BokeMessageBean {


    /**
     * type : 1
     * message : 直接赋值
     */


    public BokeMessageBean(int type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * 0 文章
     * 1 视频
     * 2 专辑
     * 3 图文
     * 4 长作文
     */
    public int type;
    public String message;


}
