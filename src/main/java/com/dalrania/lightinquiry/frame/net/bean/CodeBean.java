/*
 * Response envelope extended with one String field, codes, read from the reply.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

public class CodeBean extends NetBean {

    public String codes;
}
