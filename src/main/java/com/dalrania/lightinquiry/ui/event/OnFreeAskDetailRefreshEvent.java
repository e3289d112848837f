/*
 * Refresh signal that may name a notification's data id; the no-arg constructor leaves that id at
 * 0.
 */
package com.dalrania.lightinquiry.ui.event;

public class OnFreeAskDetailRefreshEvent {

    public int notificationId; //消息通知，对应的数据ID
    /**
     * Neither constructor sets this flag, so it starts false.
     */
    public boolean isSetRightTab;//是否第一次进页面设置了右上角的TAB

    public OnFreeAskDetailRefreshEvent() {

    }

    public OnFreeAskDetailRefreshEvent(int notificationId) {
        this.notificationId = notificationId;

    }
}
