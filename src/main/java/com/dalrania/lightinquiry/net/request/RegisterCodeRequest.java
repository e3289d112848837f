/*
 * Asks the server for a registration code for a phone number with a GET; the number is the only
 * parameter and goes into the URL. RegisterRes returns data as a plain string, alongside message
 * and datahot.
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
 * get 获取注册验证码
 */
public class RegisterCodeRequest extends Net<RegisterCodeRequest.RegisterReq, RegisterCodeRequest.RegisterRes> {
    public RegisterCodeRequest(@NonNull Context context, @NonNull String phone) {
        // The phone is URL-encoded, so "+86 138" is sent as "%2B86+138". The host and path are
        // joined with no slash added between them.
        super(context, Config.HOST + "user/getRegisterShortMessage?userPhone="+URLEncoder.encode(phone), "get");
    }

    public static class RegisterReq extends CommonResponse implements INoProguard {
    }

    public static class RegisterRes extends CommonResponse implements INoProguard {

        public String message;

        public String data;

        //top 是否有置顶
        public String datahot;

    }
}
