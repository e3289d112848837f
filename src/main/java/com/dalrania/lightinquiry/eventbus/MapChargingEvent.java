/*
 * Event carrying one integer type, set at construction and publicly mutable.
 */
package com.dalrania.lightinquiry.eventbus;

/**
 * 消息事件传递-充电状态
 */

public class MapChargingEvent {

    public int type;

    public MapChargingEvent(int type) {
        this.type = type;
    }
}
