/*
 * Fetches every indicator light in one call. The constructor passes a Context, the full address
 * Config.HOST + /indicatorLamp/getAll and "get" to the queue-package Net. IndicatorLightReq has no
 * fields, and IndicatorLightRes returns a message plus a list of DataEntity entries holding id,
 * name and content.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * 获取所有指示灯
 */
public class IndicatorLightRequest extends Net<IndicatorLightRequest.IndicatorLightReq, IndicatorLightRequest.IndicatorLightRes> {

    public IndicatorLightRequest(Context context) {
        super(context, Config.HOST + "/indicatorLamp/getAll", "get");
    }


    public static class IndicatorLightReq extends CommonResponse implements INoProguard {

    }

    public static class IndicatorLightRes extends CommonResponse implements INoProguard {

        public String message;
        /**
         * Unlike the paged lists elsewhere in this package, data is a bare list with no page
         * envelope around it.
         */
        public List<DataEntity> data;

        public static class DataEntity {
            /**
             id	表主键		String	N
             name	指示灯名称		String	Y
             content	指示灯内容		String	Y
             */
            public String id;
            public String name;
            public String content;

        }

    }


}
