/*
 * Holds one message entry: author head and name, title, text, tag, time, ids, counts, unread and
 * unhandled flags, and int type codes.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自由问消息
 */

public class FreeAskMessage {

    public String headUrl;
    public String nickName;
    public String mTitle;
    public String content;
    public String tag;
    public String mTime;
    public int id;
    public int questionId;
    public int userId;
    public int partakeCount;
    public int commentNoReadCount;
    public boolean isUnRead;
    public boolean isUnHandle;

    public int type;

    public int expertId;
    public int msgType;
    public int askType;

    /**
     * Source retention drops IcoType from the compiled class, so it can't be read at run time.
     */
    @Retention(RetentionPolicy.SOURCE)

    public @interface IcoType {
    }

    public static final int SYSTEM = 0;
    public static final int FREEASK = 1;


}
