package com.dalrania.lightinquiry.frame.event;

/**
 * Posted by the live-room adapter when a message is tapped: type 0 is a like, any other type a
 * withdraw request. index is the adapter position (the header counts).
 */
public class SocketItemClickEvent {
    private int type;
    private String msgId;
    private long creatTime;
    private int index;

    public SocketItemClickEvent(int type, String msgId, long creatTime, int index) {
        this.type = type;
        this.msgId = msgId;
        this.creatTime = creatTime;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public int getIndex() {
        return index;
    }
}
