/*
 * Carries one nickname string, stored exactly as passed, null included.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 设置昵称EVENT
 */
public class NickNameEvent {
    public String nickName;

    public NickNameEvent(String nickName) {
        this.nickName = nickName;
    }
}
