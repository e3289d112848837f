/*
 * Event carrying one boolean, isShow, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class HideTipViewEvent {
    public boolean isShow;
    public HideTipViewEvent(boolean isShow) {
       this.isShow = isShow;
    }
}
