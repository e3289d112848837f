/*
 * Event with one boolean; the no-argument constructor leaves isAdd false.
 */
package com.dalrania.lightinquiry.ui.event;

public class LoveCarRefreshEvent {

    public boolean isAdd;

    public LoveCarRefreshEvent(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public LoveCarRefreshEvent() {

    }
}
