/*
 * Event carrying one int, remainCount, set through the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class AddPhotoEvent {

    public int remainCount = 0;

    public AddPhotoEvent(int remainCount) {
        this.remainCount = remainCount;
    }
}
