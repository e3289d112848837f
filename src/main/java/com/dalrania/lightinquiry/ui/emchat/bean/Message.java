/*
 * Plain holder for one int, length, set only through the constructor.
 */
package com.dalrania.lightinquiry.ui.emchat.bean;

public class Message {
    public int length;
    public Message(int l){
        this.length=l;
    }
}
