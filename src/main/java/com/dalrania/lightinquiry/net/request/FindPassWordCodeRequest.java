/*
 * Asks "/user/resetPwdCode" for a verification code for a phone number, using the queue-package
 * Net with method "get". The phone is placed in the query string, so FindPassWordReq carries no
 * fields.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;

/**
 * 找回密码发送验证请求响应
 */
public class FindPassWordCodeRequest extends Net<FindPassWordCodeRequest.FindPassWordReq, FindPassWordCodeRequest.FindPassWordRes> {


    public FindPassWordCodeRequest(@NonNull Context ctx, @NonNull String phone) {
        // The phone goes through URLEncoder before it is appended, so a value such as "a+b" is
        // sent as "a%2Bb" and a space becomes "+".
        super(ctx, Config.HOST + "/user/resetPwdCode?phone=" + URLEncoder.encode(phone), "get");
    }


    public static class FindPassWordReq extends CommonResponse implements INoProguard {

    }

    public static class FindPassWordRes extends CommonResponse implements INoProguard {
        public String message;

        public String data;
    }
}
