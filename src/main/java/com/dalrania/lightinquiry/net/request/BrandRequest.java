/*
 * Requests car brands with a "get" whose URL already contains the query superiorId=0, so Req needs
 * no fields. The URL is Config.HOST plus /carStandard/queryByIdBrand, and Net also receives a
 * non-null Context.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class BrandRequest extends Net<BrandRequest.Req, BrandRequest.Res>{
    public BrandRequest(@NonNull Context context) {
        super(context, Config.HOST+"/carStandard/queryByIdBrand?superiorId=0","get");
    }

    public static class Req extends CommonResponse implements INoProguard{
    }

    public static class Res extends CommonResponse implements INoProguard{
        public String datahot;
        public String message;
        public List<DataEntity> data;
        public class DataEntity{
            public int id;
            public String name;
            /**
             * superiorId, level and status are Strings even though the URL filters superiorId by
             * the number 0, and carStandardList is a single String, not a list.
             */
            public String superiorId;
            public String level;
            public String initial;
            public String status;
            public String carStandardList;
        }
    }
}
