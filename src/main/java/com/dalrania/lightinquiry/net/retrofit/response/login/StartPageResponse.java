/*
 * Reply for the start page: CommonResponse plus message and data as plain text.
 */
package com.dalrania.lightinquiry.net.retrofit.response.login;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

/**
 * 启动页数据
 */
public class StartPageResponse extends CommonResponse {


    public String data;
    public String message;
}
