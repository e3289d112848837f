/*
 * Event carrying one int position, pos, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class AdvisoryDelImgEvent {
    public int pos;

    public AdvisoryDelImgEvent(int pos) {
        this.pos = pos;
    }
}
