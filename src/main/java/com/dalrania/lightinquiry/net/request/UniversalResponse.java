/*
 * Adds an int errorCode and an errorMessge string to the fields inherited from CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class UniversalResponse extends CommonResponse implements INoProguard {

    public int errorCode;
    public String errorMessge;
}
