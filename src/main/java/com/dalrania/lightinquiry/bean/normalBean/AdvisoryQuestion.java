/*
 * Holds one topic article: image URL, title, link, content and time. The static block calls
 * simlateData when the class first loads, filling AdvisoryQuestions with twenty sample articles
 * and AdvisoryQuestionHeads with five head entries. Each sample takes one of four fixed URL and
 * text sets chosen by the index modulo 4.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.ArrayList;

public class AdvisoryQuestion {
    public static ArrayList<AdvisoryQuestionHead> AdvisoryQuestionHeads;
    public static ArrayList<AdvisoryQuestion> AdvisoryQuestions;
    /**
     * Declared before the static block, so it is already set when simlateData builds the head
     * titles; moving the block above it would put "null" into those titles.
     */
    public static String tag = "专题";

    public String imgurl;
    public String title;//标题
    public String url;//点击跳转的网页地址
    public String content;//内容
    public String time;//发布时间

    public AdvisoryQuestion() {
    }

    /**
     * Leaves url and time null.
     */
    public AdvisoryQuestion(String title, String imgurl, String content) {
        this.title = title;
        this.imgurl = imgurl;
        this.content = content;
    }

    /**
     * Takes url first and leaves title null, so every sample article built here has no title.
     */
    public AdvisoryQuestion(String url, String imgurl, String content, String time) {
        this.imgurl = imgurl;
        this.content = content;
        this.time = time;
        this.url = url;
    }

    static {
        // Runs once per class load; each call of simlateData would replace both lists with new
        // ones.
        simlateData();
    }

    private static void simlateData() {
        AdvisoryQuestions = new ArrayList<>();
        // i % 4 cycles through 0 to 3, so each of the four sets appears five times across the
        // twenty items.
        for (int i = 0; i < 20; i++) {
            if (i % 4 == 0) {
                AdvisoryQuestions.add(new AdvisoryQuestion("http://blog.csdn.net/encienqi/article/details/7892958",
                        "http://d.hiphotos.baidu.com/image/w%3D310/sign=21afe14189d4b31cf03c92bab7d6276f/4e4a20a4462309f7fb105710700e0cf3d7cad6b1.jpg",
                        "阿斯顿全文他让他我我我人而而额欠负放都会有画图水电费水电费水电费违法", "2015/05/06   " + i));
            } else if (i % 4 == 1) {
                AdvisoryQuestions.add(new AdvisoryQuestion("https://www.baidu.com/",
                        "http://g.hiphotos.baidu.com/image/pic/item/838ba61ea8d3fd1f0709fc30324e251f95ca5fb3.jpg",
                        "阿斯费水电费水电费违法", "2015/05/06   " + i));
            } else if (i % 4 == 2) {
                AdvisoryQuestions.add(new AdvisoryQuestion("https://www.baidu.com/",
                        "http://g.hiphotos.baidu.com/image/pic/item/1e30e924b899a901b2e3708f1c950a7b0308f5b1.jpg",
                        "阿斯顿全文亲热额而而得到儿童让他让他让他让他我我费水电费违法", "2015/05/06   " + i));
            } else if (i % 4 == 3) {
                AdvisoryQuestions.add(new AdvisoryQuestion("http://blog.csdn.net/encienqi/article/details/7892958",
                        "http://a.hiphotos.baidu.com/image/pic/item/3b292df5e0fe99251486b2ff37a85edf8cb17193.jpg",
                        "阿斯顿全文亲热额而欺负放都会有画图水电费水电费水电费违法", "2015/05/06   " + i));
            }
        }


        AdvisoryQuestionHeads = new ArrayList<>();
        // Five heads: i = 0 and i = 4 both take the first branch, so the first image URL is used
        // twice.
        for (int i = 0; i < 5; i++) {
            if (i % 4 == 0) {
                // Title is tag followed by i, for example i = 4 gives tag + "4"; content is the
                // fixed text followed by i.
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
