/*
 * Plain holder for one message, with ids that link it to an inquiry, an expert and a user.
 */
package com.dalrania.lightinquiry.bean;

public class HomeMessage {

    public String mTitle; //标题
    public String mContent; //正文
    public String mTime; //时间
    public String mUrl; //图片Url
    public int inquiryId;
    public int expertId;
    public int userId;

    public int mId; //消息id
    public int mTotalOrder; //消息总数
}
