/*
 * Checks the current phone number and a validation code with a GET. Both values go in the query
 * string, so Req is empty. Res carries a message and a String data field (sample "true").
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;

public class CheckPhoneRequest extends Net<CheckPhoneRequest.Req, CheckPhoneRequest.Res> {

    public CheckPhoneRequest(@NonNull Context ctx, String oldphone, String code) {
        // Only the phone is URL-encoded. The code is appended as-is, so it must contain only
        // characters that need no escaping, such as the digits in the samples.
        super(ctx, Config.HOST + "/user/nextUpdatePhone?userPhone=" + URLEncoder.encode(oldphone) + "&validateCode=" + code, "get");
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 成功
         * data : true
         */

        public String message;

        public String data;
    }

    public static class Req extends CommonResponse implements INoProguard {
    }
}
