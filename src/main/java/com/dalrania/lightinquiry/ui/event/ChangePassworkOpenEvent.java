/*
 * Event carrying one boolean, open, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class ChangePassworkOpenEvent {
    public boolean open;

    public ChangePassworkOpenEvent(boolean open) {
        this.open = open;
    }
}
