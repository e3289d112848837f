/*
 * Header item of a topic or common-question list, holding an image, title and content set once by
 * the constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * 专题/常见问题头部条目：图片、标题、内容
 */
public class AdvisoryQuestionHead {
    public String image;
    public String title;
    public String content;

    public AdvisoryQuestionHead(String image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }
}
