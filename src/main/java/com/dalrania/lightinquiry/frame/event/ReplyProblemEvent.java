/*
 * Immutable event that pairs a problem's text with the name of the user who submitted it; both are
 * set once in the constructor.
 */
package com.dalrania.lightinquiry.frame.event;

public class ReplyProblemEvent {
    private String strProblem;
    //问题提交人姓名
    private String problemUserName;

    public ReplyProblemEvent(String msgContent, String userName) {
        strProblem = msgContent;
        problemUserName = userName;
    }

    public String getStrProblem() {
        return strProblem;
    }

    public String getProblemUserName() {
        return problemUserName;
    }
}
