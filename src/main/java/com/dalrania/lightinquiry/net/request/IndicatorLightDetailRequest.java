/*
 * Looks up indicator light details by id. The constructor hands the Net superclass the relative
 * path /indicatorLamp/findById with "get", and IndicatorLightDetailReq carries the id.
 * IndicatorLightDetailRes returns a message with a list of DataEntity items, each holding an id, a
 * name and content.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * @description  指示灯详情
 */
public class IndicatorLightDetailRequest extends Net<IndicatorLightDetailRequest.IndicatorLightDetailReq, IndicatorLightDetailRequest.IndicatorLightDetailRes> {

    public IndicatorLightDetailRequest() {
        super("/indicatorLamp/findById", "get");
    }

    public static class IndicatorLightDetailReq extends CommonResponse implements INoProguard {
        public String id;

        public IndicatorLightDetailReq(String id){
            this.id=id;
        }

    }

    public static class IndicatorLightDetailRes extends CommonResponse implements INoProguard {
        public String message;
        public List<DataEntity> data;

        /**
         * This DataEntity has the same three fields as the one in IndicatorLightRequest, but it is
         * a separate type, so values of one cannot be used where the other is expected.
         */
        public static class DataEntity {
            /**
             id	表主键		String	N
             name	指示灯名称		String	Y
             content	指示灯内容		String	Y
             * */
            public String id;
            public String name;
            public String content;

        }

    }

}
