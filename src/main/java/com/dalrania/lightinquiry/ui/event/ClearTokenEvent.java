/*
 * Event carrying one int, exitSignType, copied from the constructor's type argument.
 */
package com.dalrania.lightinquiry.ui.event;

public class ClearTokenEvent {

    public int exitSignType;//登陆类型

    public ClearTokenEvent(int type) {
        exitSignType = type;
    }
}
