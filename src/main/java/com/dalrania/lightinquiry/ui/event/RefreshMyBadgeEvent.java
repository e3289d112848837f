/*
 * Carries one count value, stored unchanged, with no bounds check.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 通知主页面更新"我的"页面消息提示、
 */
public class RefreshMyBadgeEvent {
    public int count;

    public RefreshMyBadgeEvent(int count) {
        this.count = count;
    }
}
