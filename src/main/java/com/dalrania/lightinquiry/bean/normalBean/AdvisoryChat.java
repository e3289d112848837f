package com.dalrania.lightinquiry.bean.normalBean;

/**
 * One chat message of an inquiry, sent by the user or by the other side.
 */
public class AdvisoryChat {
    public String content;//聊天内容
    public boolean isUserMessage;//是否是用户发送
    public String userHeadUrl;//用户头像 url
    public String time;//发送时间
    public int id;//当前消息ID
    public int inquiryId;//问询单ID
    public int userId;//用户ID

}
