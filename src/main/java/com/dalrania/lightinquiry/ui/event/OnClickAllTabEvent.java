/*
 * Carries the tab index to select, stored without any range check.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 改变第二层tab 事件
 */

public class OnClickAllTabEvent {
    public int index;

    public OnClickAllTabEvent(int index) {
        this.index = index;
    }
}
