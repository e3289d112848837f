/*
 * Requests a login verification code for a phone number. The number goes into the query string of
 * Config.HOST + user/sendLoginCodeNew, and that address is passed with "get" to the queue-package
 * Net. LoginReq is empty, and LoginRes returns a message and a string data field.
 */
package com.dalrania.lightinquiry.net.request;

import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;

/**
 * 获取快捷登陆验证码
 */
public class LoginCodeRequest extends Net<LoginCodeRequest.LoginReq, LoginCodeRequest.LoginRes> {
    public LoginCodeRequest(@NonNull String phone) {
        // The one-argument URLEncoder.encode uses the platform default charset when escaping the
        // phone number.
        super(Config.HOST + "user/sendLoginCodeNew?userPhone=" + URLEncoder.encode(phone), "get");
    }

    public static class LoginReq extends CommonResponse implements INoProguard {
    }

    public static class LoginRes extends CommonResponse implements INoProguard {

        public String message;
        /**
         * data : 87649
         */

        public String data;
    }
}
