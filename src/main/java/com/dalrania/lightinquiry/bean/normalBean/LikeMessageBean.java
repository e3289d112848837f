/*
 * Holds a head URL, nickname, type name, content and time, all strings.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class LikeMessageBean {
    public String headUrl;
    public String nickName;
    public String typeName;
    public String content;
    public String time;
}
