/*
 * Event carrying one int, index, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

public class FrgChangeEvent {

    public FrgChangeEvent(int index) {
        this.index = index;
    }


    public int index;


}
