/*
 * Posts one user id to a relative path and reads back an int data plus a message. Res fills Net's
 * first type argument and Rep the second; Res, unlike Rep, does not extend CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 一键已读系统消息
 */
public class SignAllMySystemReadedRequest extends Net<SignAllMySystemReadedRequest.Res,SignAllMySystemReadedRequest.Rep> {
    public static class Res implements INoProguard {
        public String userID;

        public Res(String userID) {
            this.userID = userID;
        }
    }

    public static class Rep extends CommonResponse implements INoProguard {
        public int data;

        public String message;

    }


    public SignAllMySystemReadedRequest() {
        super("/userMessage/systemMessageAllRead", "post");
    }
}
