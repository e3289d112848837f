/*
 * Holds a user id and an IMEI string, both null until assigned.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class HeaderBean {
    public String userId;

    public String IMEI;
}
