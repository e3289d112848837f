/*
 * Holds the question id as a string, not an int.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 举报事件
 */
public class QuestionReportEvent {
    public String questionId;

    public QuestionReportEvent(String questionId) {
        this.questionId = questionId;
    }
}
