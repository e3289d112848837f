/*
 * Response bean for a list of flash news items plus a totail count. The sample shows totail 1 with
 * a one-element data array.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

import java.util.List;

public class NewsFlashBean extends NetBean {

    /**
     * totail : 1
     * data : [{"id":21,"type":1,"title":"1","time":"06-28 16:08"}]
     */

    private int totail;
    /**
     * Holds the decoded items. This is null if the reply omits data, so callers check it before
     * iterating.
     */
    private List<FlashDataBean> data;

    public int getTotail() {
        return totail;
    }

    public void setTotail(int totail) {
        this.totail = totail;
    }

    public List<FlashDataBean> getData() {
        return data;
    }

    public void setData(List<FlashDataBean> data) {
        this.data = data;
    }
}
