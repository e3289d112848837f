package com.dalrania.lightinquiry.bean.normalBean;

/**用于保存友盟消息通知数据和设置项
 */
public class UmengNotifyBean {
    //以下是需要保存了的数据
    public boolean isSlient;
    //以下是需要保存的设置设置项
    public boolean isPlaySound;// 推送是否要响铃
    /**
     * Like isPlaySound, this starts false, so vibration stays off until it is set.
     */
    public boolean isVibrate;// 推送是否要震定

    public String userId;// 用户id
     public String userName;// 用户信息
    public String headUrl;// 用户头像
    public String from;
    public String inquiryId;
}
