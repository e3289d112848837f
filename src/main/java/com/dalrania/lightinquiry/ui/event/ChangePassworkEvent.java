/*
 * Event carrying one phone string, set by its only constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class ChangePassworkEvent {
    public String phone;

    public ChangePassworkEvent(String phone) {
        this.phone = phone;
    }
}
