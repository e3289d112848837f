/*
 * Adds a message string to the CommonResponse base type.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

public class DefaultCarResponse extends CommonResponse {

    public String message;

}
