/*
 * Carries one page index, stored as given with no range check.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 发送事件，要求定位到消息中心特定页面
 */
public class MessagePagerEvent {

    public int index;

    public MessagePagerEvent(int index) {
        this.index = index;
    }
}
