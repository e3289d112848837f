/*
 * Event carrying ask data; type starts at 0, equal to HEAD, and HEAD and EXPERT are static but not
 * final.
 */
package com.dalrania.lightinquiry.ui.event;

public class AppendAskEvent {
    public static int HEAD = 0;
    public static int EXPERT = 1;
    public int type;
    public String expertId;
    public String expertName;
    public int inquiryId;
    public int freeChatId;
    public int userId;
    public String content;
    public int position;
}
