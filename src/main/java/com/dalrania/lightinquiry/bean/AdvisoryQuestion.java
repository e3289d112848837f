/*
 * Item type for a list of articles, filled with sample data by a static initializer that runs
 * once, on first use of the class. It builds twenty AdvisoryQuestion items and five
 * AdvisoryQuestionHead items in two public static lists that every caller shares and can change.
 * Head titles take the static tag as their prefix.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.bean.normalBean.AdvisoryQuestionHead;
import java.util.ArrayList;

/**
 * 资讯(今日热点)
 */
public class AdvisoryQuestion {

    /**
     * Static and not final. MaintainGuide declares its own tag, which hides this one rather than
     * overriding it, so the initializer below always reads this class's value.
     */
    public static String tag = "专题";
    public String imgurl;
    public String title;
    public String content;
    public String time;
    public String url;

    public static ArrayList<AdvisoryQuestion> AdvisoryQuestions;
    public static ArrayList<AdvisoryQuestionHead> AdvisoryQuestionHeads;

    public AdvisoryQuestion() {
    }

    /**
     * Sets title, which the four-argument form never does; url and time stay null.
     */
    public AdvisoryQuestion(String title, String imgurl, String content) {
        this.title = title;
        this.imgurl = imgurl;
        this.content = content;
    }

    /**
     * The first argument is url, not title, so title stays null; the parameter order differs from
     * the three-argument form.
     */
    public AdvisoryQuestion(String url, String imgurl, String content, String time){
        this.imgurl = imgurl;
        this.content = content;
        this.time = time;
        this.url = url;
    }

    static {
        AdvisoryQuestions = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // The index modulo 4 picks one of four fixed url, image and content sets, so items 0,
            // 4, 8, 12 and 16 share the first set. The time string ends with the index, so item 5
            // ends in "5".
            if (i % 4 == 0) {
                AdvisoryQuestions.add(new AdvisoryQuestion("http://blog.example/articles/1",
                        "http://d.hiphotos.baidu.com/image/w%3D310/sign=21afe14189d4b31cf03c92bab7d6276f/4e4a20a4462309f7fb105710700e0cf3d7cad6b1.jpg",
                        "阿斯顿全文他让他我我我人而而额欺负放都会有画图水电费水电费水电费违法", "2015/05/06   " + i));
            } else if (i % 4 == 1) {
                AdvisoryQuestions.add(new AdvisoryQuestion("https://www.baidu.com/",
                        "http://g.hiphotos.baidu.com/image/pic/item/838ba61ea8d3fd1f0709fc30324e251f95ca5fb3.jpg",
                        "阿斯费水电费水电费违法", "2015/05/06   " + i));
            } else if (i % 4 == 2) {
                AdvisoryQuestions.add(new AdvisoryQuestion("https://www.baidu.com/",
                        "http://g.hiphotos.baidu.com/image/pic/item/1e30e924b899a901b2e3708f1c950a7b0308f5b1.jpg",
                        "阿斯顿全文亲热额而而得到儿童让他让他让他让他我我费水电费违法", "2015/05/06   " + i));
            } else if (i % 4 == 3) {
                AdvisoryQuestions.add(new AdvisoryQuestion("http://blog.example/articles/1",
                        "http://a.hiphotos.baidu.com/image/pic/item/3b292df5e0fe99251486b2ff37a85edf8cb17193.jpg",
                        "阿斯顿全文亲热额而欺负放都会有画图水电费水电费水电费违法", "2015/05/06   " + i));
            }
        }


        AdvisoryQuestionHeads = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Only five heads are built, so i = 4 also matches this branch and head 4 reuses head
            // 0's image. Titles are tag plus index, so head 3 is titled "专题3".
            if (i % 4 == 0) {
                AdvisoryQuestionHeads.add(new AdvisoryQuestionHead("http://img2.imgtn.bdimg.com/it/u=3257243811,2441790963&fm=21&gp=0.jpg", tag + i, "内容" + i));
            } else if (i % 4 == 1) {
                AdvisoryQuestionHeads.add(new AdvisoryQuestionHead("http://img4.imgtn.bdimg.com/it/u=1696247081,3868452951&fm=21&gp=0.jpg", tag + i, "内容" + i));
            } else if (i % 4 == 2) {
                AdvisoryQuestionHeads.add(new AdvisoryQuestionHead("http://img3.imgtn.bdimg.com/it/u=3349043725,2331100422&fm=21&gp=0.jpg", tag + i, "内容" + i));
            } else if (i % 4 == 3) {
                AdvisoryQuestionHeads.add(new AdvisoryQuestionHead("http://img5.imgtn.bdimg.com/it/u=350274214,1560152131&fm=21&gp=0.jpg", tag + i, "内容" + i));
            }
        }
    }
}
