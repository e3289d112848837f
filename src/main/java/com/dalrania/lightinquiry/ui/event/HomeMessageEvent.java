/*
 * Event carrying HomeMessage items; the constructor replaces the empty list initializer with its
 * argument, so passing null leaves lists null.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.HomeMessage;

import java.util.ArrayList;

public class HomeMessageEvent {

    public HomeMessageEvent(ArrayList<HomeMessage> lists) {
        this.lists = lists;
    }

    public ArrayList<HomeMessage> lists = new ArrayList<>();
}
