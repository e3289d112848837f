/*
 * Fetches one level of a car-category tree by parent id. The sample shows top-level nodes
 * (superiorId "0") that each hold a list of child brands. Unlike the volley-style requests, this
 * queue-style Net takes a Context and a full URL built from Config.HOST. Req is empty because the
 * only input travels in the query string.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.ArrayList;

public class CarsRequest extends Net<CarsRequest.Req, CarsRequest.Res> {

    public CarsRequest(Context ctx,int speriorId) {
        // The parent id is appended as a decimal int, so no URL encoding is needed: speriorId 1
        // yields Config.HOST + "/carStandard/querySuperiorId/?superiorId=1".
        super(ctx, Config.HOST + "/carStandard/querySuperiorId/?superiorId="+speriorId, "get");
    }

    /**
     * No body fields, since the parent id is already part of the URL.
     */
    public static class Req extends CommonResponse implements INoProguard {


    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 请求成功
         * data : [{"carStandardList":[{"carStandardList":[],"id":1,"superiorId":"1","level":"1.1","initial":"A","name":"奥迪","status":"1"},{"carStandardList":[],"id":2,"superiorId":"1","level":"1.2","initial":"B","name":"奔驰","status":"1"},{"carStandardList":[],"id":3,"superiorId":"1","level":"1.3","initial":"B","name":"保时捷","status":"1"}],"id":1,"superiorId":"0","level":"1","initial":"A","name":"家用轿车","status":"1"}]
         */

        public String message;
        public String datahot;
        /**
         * carStandardList : [{"carStandardList":[],"id":1,"superiorId":"1","level":"1.1","initial":"A","name":"奥迪","status":"1"},{"carStandardList":[],"id":2,"superiorId":"1","level":"1.2","initial":"B","name":"奔驰","status":"1"},{"carStandardList":[],"id":3,"superiorId":"1","level":"1.3","initial":"B","name":"保时捷","status":"1"}]
         * id : 1
         * superiorId : 0
         * level : 1
         * initial : A
         * name : 家用轿车
         * status : 1
         */

        public ArrayList<DataEntity> data;

        public class DataEntity {
            /**
             * id is an int while superiorId is a String, so linking a child to its parent needs a
             * conversion such as String.valueOf(parent.id).equals(child.superiorId).
             */
            public int id;
            public String superiorId;
            /**
             * In the sample, level extends the parent's level with a dot: parent "1" has children
             * "1.1", "1.2" and "1.3".
             */
            public String level;
            public String initial;
            public String name;
            public String status;
            /**
             * carStandardList : []
             * id : 1
             * superiorId : 1
             * level : 1.1
             * initial : A
             * name : 奥迪
             * status : 1
             */

            public ArrayList<CarStandardListEntity> carStandardList;
            /**
             * Child nodes repeat the parent's fields. In the sample each child's superiorId "1"
             * points back to the parent with id 1, and its own carStandardList is empty.
             */
            public class CarStandardListEntity{
                public int id;
                public String superiorId;
                public String level;
                public String initial;
                public String name;
                public String status;
                public String carStandardList;
            }
        }
    }
}
