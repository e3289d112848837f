package com.dalrania.lightinquiry.bean.socketBean;

import java.io.Serializable;

/**
 * Common part of every live-room socket frame: its type ("login", "say", "up", "withdraw") and the
 * number of people in the room.
 */
public class WebSocketCallBackBean implements Serializable {
    private String type;
    private String users;
}
