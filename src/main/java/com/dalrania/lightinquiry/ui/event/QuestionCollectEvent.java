package com.dalrania.lightinquiry.ui.event;

/**
 * 问题收藏事件
 *
 */
public class QuestionCollectEvent {
    /**
     * Fields are set after creation; an unset type stays 0.
     */
    public int id;
    public int type; // 0. 收藏   1. 点赞
    public boolean isVote; // true. 点赞   false 点踩

}
