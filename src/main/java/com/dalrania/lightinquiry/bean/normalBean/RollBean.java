/*
 * One item of scrolling-bar data: a title and a URL, both set by the constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * Function:滚动条数据
 */
public class RollBean {
    public String title;
    public String url;

    public RollBean(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
