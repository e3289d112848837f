/*
 * Event carrying one phone number string, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class BindPhoneEvent {
    public String phonenumber;

    public BindPhoneEvent(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
