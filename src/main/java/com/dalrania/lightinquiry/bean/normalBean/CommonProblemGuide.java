/*
 * Holds one guide entry's image URL, content, time and id, all strings set once by the
 * constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class CommonProblemGuide {
    public String imgUrl;
    public String content;
    public String time;
    public String id;

    /**
     * Note the argument order: id comes last, after time.
     */
    public CommonProblemGuide(String imgUrl, String content, String time,String id) {
        this.imgUrl = imgUrl;
        this.content = content;
        this.time = time;
        this.id=id;
    }
}
