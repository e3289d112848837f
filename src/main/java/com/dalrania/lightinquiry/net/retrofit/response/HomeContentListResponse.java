package com.dalrania.lightinquiry.net.retrofit.response;

/**
 * 车专家首页内容 各类型数据
 */
public class HomeContentListResponse {

}
