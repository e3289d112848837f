/*
 * Deprecated event carrying one boolean, isCheck, set by the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

@Deprecated
public class CheckEvent {
    public boolean isCheck;

    public CheckEvent(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
