/*
 * Describes a GET to Config.HOST plus /inquiry/obtainScore with the user ID in the query string.
 * Req is empty. Res returns an int datahot, a message and a DataEntity of inquiry fields.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ValidateAskRequest extends Net<ValidateAskRequest.Req, ValidateAskRequest.Res> {


    public ValidateAskRequest(Context ctx, int userId) {
        // An int userId is concatenated directly, so userId 15 gives "...obtainScore?userId=15".
        super(ctx, Config.HOST + "/inquiry/obtainScore?userId=" + userId, "get");
    }


    public static class Req extends CommonResponse implements INoProguard {


    }

    public static class Res extends CommonResponse implements INoProguard {

        public DataEntity data;

        public int datahot;
        public String message;

        /**
         * Unlike the nested entities in sibling requests, this is a non-static inner class, so
         * each instance needs an enclosing Res.
         */
        public class DataEntity {

            public String problemTypeId;
            public String expertId;
            public int payPrice;
            public String title;
            public int type;
            public int id;
            public String userId;
            public int status;
            /**
             * createTime is an int here, while several other responses use long or String for the
             * same name.
             */
            public int createTime;
            public String token;
        }


    }
}
