/*
 * Holds one home message's ids, URL, title, time, content, mTotalOrder value and inquiry id.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class HomeMessage {

    public int mId;
    public int userId;
    public int expertId;
    public String mUrl;
    public String mTitle;
    public String mTime;
    public String mContent;
    public int mTotalOrder;
    public int inquiryId;

}
