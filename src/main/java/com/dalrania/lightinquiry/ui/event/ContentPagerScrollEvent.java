/*
 * Event carrying one boolean, isNoScroll, from the constructor's noScroll argument.
 */
package com.dalrania.lightinquiry.ui.event;

public class ContentPagerScrollEvent {
    public boolean isNoScroll;

    public ContentPagerScrollEvent(boolean noScroll) {
        this.isNoScroll = noScroll;
    }
}
