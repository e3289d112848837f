/*
 * Holds one message's author details, text, time, int status and author fields, and a list of
 * image strings.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.List;

public class FreeMessage {
    public String headUrl;
    public String nickName;
    public String title;
    public String content;
    public String time;
    public int status;
    public int author;

    public List<String> imgList;
}
