/*
 * Plain holder for one message with author, status and image URLs; imgList starts null.
 */
package com.dalrania.lightinquiry.bean;

import java.util.List;

public class FreeMessage {

    public String content;
    public String nickName;
    public String headUrl;
    public int author;
    public String time;
    public String title;
    public List<String> imgList;
    public int status;

}
