package com.dalrania.lightinquiry.netbean;

/**
 * The reply envelope of the HttpApiIml calls, {code, info[, data]}: the frame API's NetBean, read
 * through getters, with the code as text ("200" = success).
 */
public class NetBean extends com.dalrania.lightinquiry.frame.net.NetBean {

    public String getCode() {
        return String.valueOf(code);
    }

    public String getInfo() {
        return info;
    }
}
