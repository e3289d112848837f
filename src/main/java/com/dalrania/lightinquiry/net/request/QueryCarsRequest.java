/*
 * Retrieves a user's car list with a GET whose only parameter, userId, is appended to the URL, so
 * Req stays empty. Each Res entry holds numeric brand, series and model IDs alongside nested
 * brand, model and series bean objects. Those beans share one shape: id, level, name, status and
 * superiorId.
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
 * get 获得车辆列表
 */
public class QueryCarsRequest extends Net<QueryCarsRequest.Req, QueryCarsRequest.Res> {
    public QueryCarsRequest(@NonNull Context context,String userId) {
        // Example: userId "42" yields Config.HOST + "/carList/queryByIdBrand?userId=42". The value
        // is not URL-encoded, and @NonNull covers only the Context.
        super(context, Config.HOST + "/carList/queryByIdBrand?userId="+userId, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public List<DataEntity> data;

        /**
         * These are inner classes rather than static ones, so constructing a DataEntity or any of
         * its beans in Java code needs an enclosing instance.
         */
        public class DataEntity {
            public int carSeriesId;
            public int carBrandId;
            public CarBrandBeanEntity carBrandBean;
            public String status;
            public String userId;
            public int carModelId;
            public CarModelBeanEntity carModelBean;
            public CarSeriesBeanEntity carSeriesBean;
            public int id;
            public int isTop;

            public class CarBrandBeanEntity {
                public int id;
                public String initial;
                public String level;
                public String name;
                public String status;
                public String superiorId;
            }

            public class CarModelBeanEntity {
                public String level;
                public String name;
                public int id;
                public String status;
                public String superiorId;
            }

            public class CarSeriesBeanEntity {
                public int id;
                public String level;
                public String name;
                public String status;
                public String superiorId;
            }
        }
    }
}
