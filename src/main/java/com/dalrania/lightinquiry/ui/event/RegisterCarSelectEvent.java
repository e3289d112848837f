/*
 * Carries the selected DefaultCarBean; the same object reference is stored, so later changes to it
 * show here.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;

/**
 * 选择注册车型EVENT
 */
public class RegisterCarSelectEvent {


    public DefaultCarBean carBean;

    public RegisterCarSelectEvent(DefaultCarBean carBean) {
        this.carBean = carBean;
    }
}
