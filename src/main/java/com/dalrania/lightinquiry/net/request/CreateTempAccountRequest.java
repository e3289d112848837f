/*
 * Requests a visitor account from "/user/visitorAccount" through the queue-package Net; the
 * request type has no fields and the reply's data is a single String.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class CreateTempAccountRequest extends Net<CreateTempAccountRequest.Req, CreateTempAccountRequest.Res> {

    public CreateTempAccountRequest() {
        // Unlike most queue-package requests here, this passes neither a Context nor a method
        // string, only the full URL.
        super(Config.HOST + "/user/visitorAccount");
    }


    public static class Req extends CommonResponse implements INoProguard {

    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;
        public String data;

    }
}
