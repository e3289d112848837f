/*
 * Holds one question for a list: author, brand, text, time, count, tag, title and id, with
 * isTitle, isHasAdopt and male flags.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class MoreQuestionBean {

    public String carBrandName;
    public String headUrl;
    public String content;
    public String time;
    public int commonCount;

    public String tag;
    public String title;

    public String userID;

    public boolean isTitle;
    public boolean isHasAdopt;
    public boolean male;

    public int id;
    public String nickName;
}
