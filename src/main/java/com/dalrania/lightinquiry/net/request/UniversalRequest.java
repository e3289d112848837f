/*
 * Holds three public string fields that are set to fixed initial values whenever an instance is
 * constructed.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class UniversalRequest extends CommonResponse implements INoProguard{

    public String _api_token = "YOUR_API_TOKEN";
    public String _api_key = "YOUR_API_KEY";
    public String _api_time = "YOUR_API_TIME";
}
