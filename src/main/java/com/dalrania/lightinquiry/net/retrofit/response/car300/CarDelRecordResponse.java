/*
 * Reply for deleting a valuation record: CommonResponse plus message and an integer data.
 */
package com.dalrania.lightinquiry.net.retrofit.response.car300;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

/**
 * 删除车评历史接口
 */
public class CarDelRecordResponse extends CommonResponse {

    public String message;
    public int data;
}
