/*
 * Carries one index value, stored as passed without validation.
 */
package com.dalrania.lightinquiry.ui.event;

public class SelectHomeEvent {

    public int index;

    public SelectHomeEvent(int index) {
        this.index = index;
    }
}
