/*
 * Reply for the activity area: CommonResponse plus message and a list of ActivityAreaBean entries.
 */
package com.dalrania.lightinquiry.net.retrofit.response.found;

import com.dalrania.lightinquiry.bean.activityArea.ActivityAreaBean;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

/**
 * 发现活动专区
 */
public class ActivityAreaResponse extends CommonResponse {


    public String message;
    public List<ActivityAreaBean> data;

}
