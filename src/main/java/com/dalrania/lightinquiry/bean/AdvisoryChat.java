/*
 * Carries one chat message tied to an inquiry and a user, with the time kept as a plain string.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 咨询聊天
 */
public class AdvisoryChat {
    public int id;
    public String content;
    public int inquiryId;
    public int userId;
    /**
     * 用户头像
     */
    public String userHeadUrl;
    /**
     * 用户 or 专家
     */
    public boolean isUserMessage;
    public String time;
}
