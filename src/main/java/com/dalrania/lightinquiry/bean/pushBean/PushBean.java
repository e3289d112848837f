/*
 * Holds one push notification's payload: an int type, plus the link, caption and ids that go with
 * it. It also builds the resource host prefix used for URLs. The type constants run from 1 to 15,
 * and each is a possible value of type.
 */
package com.dalrania.lightinquiry.bean.pushBean;

public class PushBean {
    /**
     * Compared against the PUSH_, FEEDBACK_, Delete_, Account_, SPECIAL_ and CAR_ constants below
     * to decide which kind of push this is.
     */
    public int type;
    public static final int PUSH_QUESTION                   = 1;//推送帖子（问题）
    public static final int PUSH_ARTICLE                    = 2;//推送文章
    public static final int PUSH_REGISTER                   = 3;//推送新用户注册

    public static final int PUSH_SIGN_IN                    = 4;//用户签到
    public static final int PUSH_QUESTIONS                  = 5;//推送多个帖子（问题）
    public static final int PUSH_REMIND_SIGN_IN             = 6;//用户签到提醒推送
    public static final int PUSH_USER_NO_CAR                = 7;//用户无车提醒
    public static final int PUSH_USER_TIMING_SYS            = 8;//定时系统推送
    public static final int PUSH_USER_TIMING_URL            = 9;//定时链接推送
    public static final int FEEDBACK_ADOPT                  = 10;//采纳提醒
    public static final int Delete_Answer                   = 11;//删除回答
    public static final int Account_freeze                  = 12;//账号冻结
    public static final int Account_freedom                  = 13;//账号解冻

    public static final int SPECIAL_WITH_COMMON_PUSH          = 14;//专属推送和普通推送
    public static final int CAR_CERTIFICATION                 = 15;//认证车主成功;

    public String url;
    public String caption;

    public String curPenetrateString;
    public int specialID;
    public int questionID;
    public int specialType;
    public int messageID;
    public boolean isNotifyList;//是否需要通知刷新

    public static final  String CAPTION                  = "caption";

    /**
     * The switch selector is the literal 8, so the case 8 branch always runs and the release
     * prefix is returned. The other cases and default are reached only if that literal changes.
     */
    public static String getUrlPreFix()
    {
        String urlPre;
        // 当前运行环境编号
        switch (8)
        {
            case 9://测试
                urlPre = "http://restest.app.example/";
                break;
            case 8://发布
                urlPre = "http://res.app.example/";
                break;
            case 10://内部开发
                urlPre = "http://resdev.app.example/";
                break;
            default:
                urlPre = "http://resdev.app.example/";
                break;
        }
        return urlPre;
    }

    public static final String Delete_Message_By_CRM = "Delete_Message_By_CRM";

}
