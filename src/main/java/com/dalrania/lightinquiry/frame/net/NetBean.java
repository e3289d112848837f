/*
 * Minimal response envelope: a numeric code and an info message, both public mutable fields.
 */
package com.dalrania.lightinquiry.frame.net;

public class NetBean {

    public String info;
    public int code;
}
