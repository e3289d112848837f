/*
 * Pairs two URL strings, ossUrl and fileUrl, as public fields.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class AskBean {
    public String ossUrl;
    public String fileUrl;
}
