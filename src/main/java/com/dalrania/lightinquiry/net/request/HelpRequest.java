/*
 * Retrieves help content. The constructor gives the Net superclass /feedback/helpDocument with
 * "get", Req declares no fields of its own, and Res returns a message alongside a string data
 * field.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 获取使用帮助
 */
public class HelpRequest extends Net<HelpRequest.Req, HelpRequest.Res> {
    public HelpRequest() {
        super("/feedback/helpDocument", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;
        public String data;
    }
}
