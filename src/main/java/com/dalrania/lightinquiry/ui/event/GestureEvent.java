/*
 * Event carrying one boolean, noIntercept, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class GestureEvent {

    public GestureEvent(boolean noIntercept) {
        this.noIntercept = noIntercept;
    }

    public boolean noIntercept;
}
