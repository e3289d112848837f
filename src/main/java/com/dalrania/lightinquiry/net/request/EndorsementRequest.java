/*
 * Posts a user id and a car's licence, frame and engine strings to
 * "/peccancy/queryPeccancyCarInfo" through the queue-package Net. The reply is read flat into Res,
 * with the car fields at the top level rather than under a data field. The violation records
 * arrive as a list in peccancyInfos.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * 车辆违章信息查询
 */
public class EndorsementRequest extends Net<EndorsementRequest.Req, EndorsementRequest.Res> {

    public EndorsementRequest(Context ctx) {
        super(ctx, Config.HOST + "/peccancy/queryPeccancyCarInfo");
    }


    public static class Req extends CommonResponse implements INoProguard {


        /**
         * userId : string
         * carLicense : string
         * carFrame : string
         * carEngine : string
         */

        public String userId;
        public String carLicense;
        public String carFrame;
        public String carEngine;

        /**
         * All four arguments are Strings in the order userId, carLicense, carFrame, carEngine, so
         * swapping two compiles without warning.
         */
        public Req(String userId, String carLicense, String carFrame, String carEngine) {
            this.userId = userId;
            this.carLicense = carLicense;
            this.carFrame = carFrame;
            this.carEngine = carEngine;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message :
         */

        public String message;


        public String id;
        public String createTime;
        public String userId;
        public String carLicense;
        public String carFrame;
        public String carEngine;
        public String hasData;

        public List<PeccancyInfosEntity> peccancyInfos;

        /**
         * Inner (non-static) class, so building one in Java code needs a Res instance; count is a
         * float while degree is an int.
         */
        public class PeccancyInfosEntity {


            public String location;
            public int degree;
            public float count;
            public String status;
            public String department;
            public String time;
            public String archive;
            public String reason;

        }
    }
}
