package com.dalrania.lightinquiry.net.request;

import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * 快捷登陆
 */

public class LoginQuickRequest extends Net<LoginQuickRequest.LoginReq, LoginQuickRequest.LoginRes> {


    public LoginQuickRequest(@NonNull String phone, @NonNull String imei, @NonNull String validCode) {
        // Parameters are joined as raw text with no URL encoding. The imei is sent twice, as
        // userToken and as IMEI.
        super(Config.HOST + "user/quickLoginNew?userPhone=" + phone + "&userToken=" + imei + "&IMEI=" + imei + "&validateCode=" + validCode, "get");

    }

    public static class LoginReq extends CommonResponse implements INoProguard {


    }

    /**
     * Reuses the normal-login reply type, so both logins parse the same fields.
     */
    public static class LoginRes extends LoginNormalRequest.LoginRes {
    }
}
