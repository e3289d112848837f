/*
 * Carries a DefaultCarBean, the same payload type as RegisterCarSelectEvent, stored as the passed
 * reference.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;

/**
 * 支持车品牌选择事件
 */
public class WebCarSelectEvent {

    public DefaultCarBean carBean;

    public WebCarSelectEvent(DefaultCarBean carBean) {
        this.carBean = carBean;
    }
}
