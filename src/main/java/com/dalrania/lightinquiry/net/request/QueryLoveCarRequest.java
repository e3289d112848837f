/*
 * Fetches a user's saved cars with a GET that puts the user ID in the query string, so Req has no
 * fields. Res.data is a flat list; each entry pairs an ID with a name for brand, series, model,
 * year and origin, plus the owner ID and a default-car flag.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * 查询用户车列表
 *
 * 类型：GET
 * URL：Config.HOST  + /userCarNew/selectUserCar
 *
 * 说明：请求参数:userID用户ID----get
 *
 */

public class QueryLoveCarRequest extends Net<QueryLoveCarRequest.Req, QueryLoveCarRequest.Res> {
    public QueryLoveCarRequest(@NonNull Context context, @NonNull String userId) {
        // The query key is spelled userID, unlike userId in QueryCarsRequest. The value is
        // appended without encoding.
        super(context, Config.HOST + "/userCarNew/selectUserCar?userID="+userId, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public List<DataEntity> data;

        public static class DataEntity {
            public String carModelName;
            public int carModelID;
            public int carID; //	车辆信息ID
            public String carOriginName; //		车辆产地名
            public String carSerieName;//	车系名
            public int carOriginID; //		车辆产地ID
            public int carSerieID;//		车系ID
            public String carYearName; //	年型名
            public int carYearID; //		年型ID
            public String carBrandName;//		车辆品牌名
            public int userID;  //		用户ID
            public int carBrandID;//		车辆品牌ID
            public int defaultCar;//是否是默认显示（ 0.非默认车辆，1表示默认车辆）
        }
    }
}
