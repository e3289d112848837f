/*
 * Holds one row of a question detail list. currentType picks the row kind from HEAD, BODY,
 * INCREASE_PRICE, NONE, MORE_LIST or TAB_TYPE, and contentType can hold the CONTENT_TYPE values.
 * SubAsk carries a follow-up text with answer id and time; Head carries the question time, title,
 * tag, images, car brand, award score, append-ask text and an optional PollQuestionBean.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.bean.main.PollQuestionBean;

import java.util.List;

public class AskDetailBean {
    public static final int HEAD = 0;
    public static final int BODY = 1;
    public static final int INCREASE_PRICE = 2;
    public static final int NONE = 3;
    public static final int MORE_LIST = 4;
    public static final int TAB_TYPE = 5;

    public static final int CONTENT_TYPE_EXPERT = 1;
    public static final int CONTENT_TYPE_USER = 2;
    public static final int CONTENT_TYPE_ALL = 0;
    public static final int CONTENT_TYPE_VOTE = 99;
    /**
     * Starts at 1 for both constructors.
     */
    public int askType = 1;
    /**
     * -1 matches none of the row constants 0 to 5, so the no-arg constructor leaves the row kind
     * unset.
     */
    public int currentType = -1;//用来区分item类型
    public SubAsk mainContent;
    public SubAsk subContentOne;
    public SubAsk subContentSecond;
    public List<String> img;
    /**
     * A String, while the conversation count below is an int.
     */
    public String messageCount;
    public int conservationCount;//与该专家的对话条数

    public boolean isFromLocalUser;
    public boolean authenticate;//是否已经车主认证

    public boolean isCarProving;//是否已经车辆认证

    public boolean hasAdopt;//是否有已经被采纳的答案

    public boolean hasFirstItem;//true如果有附属问题，false 只有head body

    public boolean hasQuestionOver;

    public String headIcon;

    public String nickName;

    public String time;

    public String rating;

    public String userId;

    public String questionId;

    public Head head;

    public int isApplaud;// 0 隐藏   1：未点赞   2：已点赞
    public int applaudCount;//当前问题的点赞个数


    public String expertId;

    //更多问题
    public List<MoreQuestionList> questionLists;

    public int tab;

    public int contentType;

    public AskDetailBean(int currentType) {
        this.currentType = currentType;
    }

    public AskDetailBean() {
    }

    public static class SubAsk {
        //问题内容
        public String content;
        /**
         * Stored as a boolean, so the two cases are false and true; false is the default.
         */
        public boolean showType;//0表示车系用户复追问   1表示回复者追问  默认为复追问
        public String answerId;
        //时间
        public String time;
    }

    public static class Head {
        //显示问题时间
        public String time;
        //问题内容
        public String title;
        //问询方式，1：回答 2：语音 3：视频 4:启动聊天
        public String tag;
        //图片内容
        public List<String> img;
        //车品牌 ,如果为空代表没有添加车辆信息
        public String carBrand;
        //问题单回答设置的悬赏积分
        public int awardScore;
        //是否有追加问询
        public boolean hasAppendAsk;

        public String appendAskText;
        public String answerId;
        public boolean isFromLocalUser;
        //投票内容
        public PollQuestionBean pollQuestionBean;
        public String userId;

    }
}
