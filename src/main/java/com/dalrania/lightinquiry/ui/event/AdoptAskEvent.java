/*
 * Event with four public ints and no constructor, so each starts at 0 until assigned.
 */
package com.dalrania.lightinquiry.ui.event;

public class AdoptAskEvent {
    public int inquiryId;
    public int userId;
    public int freeChatId;
    public int position;
}
