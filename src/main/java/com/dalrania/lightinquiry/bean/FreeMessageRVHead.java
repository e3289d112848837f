/*
 * Five public String fields, time included, and only the default constructor.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 免费问题推荐：实体
 */
public class FreeMessageRVHead {

    public String title;
    public String headUrl;
    public String nickName;
    public String content;
    public String time;

}
