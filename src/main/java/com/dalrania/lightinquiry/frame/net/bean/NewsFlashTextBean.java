/*
 * Response bean holding only a list of FlashDataBean items, with no count field.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

import java.util.List;

public class NewsFlashTextBean extends NetBean {
    private List<FlashDataBean> data;

    public List<FlashDataBean> getData() {
        return data;
    }

    public void setData(List<FlashDataBean> data) {
        this.data = data;
    }
}
