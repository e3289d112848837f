/*
 * Reply for third-party login: CommonResponse plus message and data as plain text.
 */
package com.dalrania.lightinquiry.net.retrofit.response.login;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

/**
 * 第三方登录
 */
public class LoginCommonResponse extends CommonResponse {


    public String data;
    public String message;
}
