/*
 * Describes a GET for per-car violation statistics belonging to one user. Req holds only the user
 * id. Res holds a message, a datahot string and a list of car entries whose identifiers and totals
 * all arrive as strings.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class CarListRequest extends Net<CarListRequest.Req, CarListRequest.Res> {

    public CarListRequest() {
        super("/peccancy/queryPeccancyCarStats", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * userId : 1
         */
        public String userId;

        /**
         * The only constructor, so every Req is built with a user id, which may still be null.
         */
        public Req(String userId) {
            this.userId = userId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 查询违章车辆详情成功
         */
        public String message;
        public String datahot;
        public List<DataEntity> data;

        public class DataEntity {
            public String userId;
            /**
             * Every figure here, including demerit, amount and unprocessed count, is typed String,
             * so any sum or comparison needs parsing first, for example
             * Integer.parseInt(peccancyDemerit).
             */
            public String carStatsDetail;
            public String carFrame;
            public String carEngine;
            public String carLicense;
            public String peccancyDemerit;
            public String peccancyAmount;
            public String nprocessedCount;
        }
    }
}
