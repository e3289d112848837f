package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.Usermodle;

/**
 * Reply of setMobileRegister: the new user.
 */
public class RegistBean extends NetBean {
    private Usermodle data;

    public Usermodle getData() {
        return data;
    }
}
