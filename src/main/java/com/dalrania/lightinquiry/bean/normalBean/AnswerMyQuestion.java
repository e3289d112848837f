/*
 * Holds a question entry with award score, creation time, read flag, message count, question text,
 * question id and user id. With the empty constructor, the string fields start as empty strings
 * instead of null.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class AnswerMyQuestion {
    /**
     * These match the isRead values given on the field: 0 read, 1 unread.
     */
    public static final int READED = 0;
    public static final int UNREAD = 1;

    public int awardScore;
    public String createTime = "";
    public int isRead;//1 未读 0 已读
    public int msgCount;//消息数量
    public String questionContent = "";
    public int questionID;
    public int userID;

    public AnswerMyQuestion() {

    }

    /**
     * Assigns every field directly, so null strings passed in replace the empty-string defaults.
     */
    public AnswerMyQuestion(int awardScore, String createTime, int isRead, int msgCount, String questionContent, int questionID, int userID) {
        this.awardScore = awardScore;
        this.createTime = createTime;
        this.isRead = isRead;
        this.msgCount = msgCount;
        this.questionContent = questionContent;
        this.questionID = questionID;
        this.userID = userID;
    }
}
