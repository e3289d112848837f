/*
 * Fetches the hot search tags. The constructor names /questionSearch/getHotSearchTag with "get"
 * for the Net superclass. Req is empty and does not extend CommonResponse, and Res lists
 * DataEntity items that each hold one tag string in hotContent.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 热门搜索标签列表获取接口
 */
public class HotSearchRequest extends Net<HotSearchRequest.Req, HotSearchRequest.Res> {
    public HotSearchRequest() {
        super("/questionSearch/getHotSearchTag", "get");
    }

    public static class Req implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;
        public List<DataEntity> data;

        public static class DataEntity {
            public String hotContent;
        }
    }
}
