package com.dalrania.lightinquiry.net.request;

import android.support.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * 快捷登陆
 */

public class LoginQuickRequest extends Net<LoginQuickRequest.LoginReq, LoginQuickRequest.LoginRes> {


    public LoginQuickRequest(@NonNull String phone, @NonNull String imei, @NonNull String validCode) {
        // Parameters are URL-encoded before being joined; a missing imei goes as the text "null".
        // The imei is sent twice, as userToken and as IMEI.
        super(Config.HOST + "user/quickLoginNew?userPhone=" + encode(phone) + "&userToken=" + encode(imei) + "&IMEI=" + encode(imei) + "&validateCode=" + encode(validCode), "get");

    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class LoginReq extends CommonResponse implements INoProguard {


    }

    /**
     * Reuses the normal-login reply type, so both logins parse the same fields.
     */
    public static class LoginRes extends LoginNormalRequest.LoginRes {
    }
}
