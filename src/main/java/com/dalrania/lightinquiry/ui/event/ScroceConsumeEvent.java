/*
 * Identifies a points spend by user, expert and inquiry ids, all ints set at once by the
 * constructor.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 积分消费，到服务器后，是否够用。
 * 如果不够用重置showClickText为默认。
 */
public class ScroceConsumeEvent {

    public int userId;

    public int expertId;

    public int inquiryId;

    public ScroceConsumeEvent(int userId, int expertId, int inquiryId) {
        this.userId = userId;
        this.expertId = expertId;
        this.inquiryId = inquiryId;
    }
}
