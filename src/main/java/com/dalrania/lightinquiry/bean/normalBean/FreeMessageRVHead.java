/*
 * Holds a head URL, nickname, title, content and time, all strings.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class FreeMessageRVHead {
    public String headUrl;
    public String nickName;
    public String title;
    public String content;
    public String time;
}
