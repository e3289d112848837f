/*
 * Sends a user id with "get" to the shareDone path and reads back a count wrapped in data.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class ShareOneRequest extends Net<ShareOneRequest.Req, ShareOneRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {
        public String userId;

        public Req(String userId) {
            this.userId = userId;
        }
    }

    /**
     * data : {"count":0}
     * message : 成功
     */

    public static class Res extends CommonResponse implements INoProguard {
        public DataEntity data;
        public String message;

        /**
         * Wraps the single count; if data itself is null, reading count throws, so check data
         * first.
         */
        public static class DataEntity {
            /**
             * count : 0
             */

            public int count;

        }

    }

    public ShareOneRequest() {
        super("/prize/shareDone", "get");
    }
}
