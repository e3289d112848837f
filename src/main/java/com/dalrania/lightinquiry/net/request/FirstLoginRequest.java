/*
 * Declares the call to the user/loginOnce endpoint on the queue-based Net, built from the caller's
 * Context and Config.HOST. Req carries a single user id string, and Res expects message, data and
 * datahot back, all as plain strings.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FirstLoginRequest extends Net<FirstLoginRequest.Req,FirstLoginRequest.Res> {

    public FirstLoginRequest(Context context) {
        super(context, Config.HOST+"/user/loginOnce");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String userId;

        public Req(String userId) {
            this.userId = userId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public String data;
        public String datahot;
    }
}
