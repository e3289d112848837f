/*
 * Event carrying one boolean, open, set by its constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class DetailOpenEvent {
    public boolean open;

    public DetailOpenEvent(boolean open) {
        this.open = open;
    }
}
