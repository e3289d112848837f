/*
 * Sends a GET to /userMessage/getMeMessageNoReadCount_1_6 through the volley-package Net with a
 * user id and receives several unread counters in one DataEntity.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * Here Res is the request type, the first type argument, and carries userID; Rep is the response.
 */
public class GetMyAllSystemMsgRequest extends Net<GetMyAllSystemMsgRequest.Res, GetMyAllSystemMsgRequest.Rep> {


    public GetMyAllSystemMsgRequest() {
        super("/userMessage/getMeMessageNoReadCount_1_6", "get");
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String userID;

        public Res(String userID) {
            this.userID = userID;
        }
    }

    public static class Rep extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;

        public static class DataEntity {
            /**
             * All five counters are ints, so any counter never assigned stays 0.
             */
            public int noReadSystemMessageCount;
            public int allNoReadCount;
            public int noReadQuestionCount;
            public int noReadApplaudMeCount;
            public int commentSpecialNoReadCount;
        }
    }
}
