/*
 * Maps a registration result into a list of DataBean records that hold only an id, so callers
 * reading it must check the list for null and emptiness first.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/setMobileRegister: the new user.
 */
public class RegistBean extends NetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
