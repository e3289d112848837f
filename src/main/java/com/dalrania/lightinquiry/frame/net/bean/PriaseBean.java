package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of api/CarApi/is_up: status 1 when the message is liked.
 */
public class PriaseBean extends NetBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
