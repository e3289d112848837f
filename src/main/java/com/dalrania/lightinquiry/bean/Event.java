/*
 * Carries an integer code, usually one of the constants below, plus an optional untyped payload
 * that readers get back through an unchecked generic cast.
 */
package com.dalrania.lightinquiry.bean;

public class Event {

    //订阅红点提醒
    public static final int MESSAGE_NOTIFY_SUB_RED_POINT       = 16;
    //消息通知
    public static final int MESSAGE_NOTIFY_ALL_MESSAGE = 17;
    //车主认证通知
    public static final int CAR_CERTIFICATION         = 18;


    public int arg;
    private Object object;

    public Event(int arg) {
        this.arg = arg;
    }

    public Event() {
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the returned value.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject() {
        return (T) object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
