/*
 * Identifies a chat record by user id plus inquiry id, both stored as given.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * fragment 信息提示的刷新
 */
public class RefreshChatRecordEvent {

    public int userId;
    public int inquiryId;

    public RefreshChatRecordEvent(int userId, int inquiryId) {
        this.userId = userId;
        this.inquiryId = inquiryId;
    }
}
