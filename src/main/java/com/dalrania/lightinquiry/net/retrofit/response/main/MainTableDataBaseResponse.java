package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

/**
 * 主页表格数据
 */
public class MainTableDataBaseResponse extends CommonResponse {

}
