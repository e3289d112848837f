/*
 * Reply for the like action: CommonResponse plus a message field.
 */
package com.dalrania.lightinquiry.net.retrofit.response;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

/**
 * 车专家首页点赞接口
 */
public class ClickLikeResponse extends CommonResponse {
    public String message;
}
