/*
 * Holds one search result entry's image URL, content, time and id, all strings set once by the
 * constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class CommonProblemSearchGuide {
    public String imgUrl;
    public String content;
    public String time;
    public String id;

    /**
     * Same argument order as CommonProblemGuide, with id last.
     */
    public CommonProblemSearchGuide(String imgUrl, String content, String time,String id) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.time = time;
        this.id=id;
    }
}
