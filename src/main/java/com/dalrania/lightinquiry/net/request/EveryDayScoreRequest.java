/*
 * Posts a user ID to "/user/loginOnce" through the volley-package Net; the reply carries only a
 * message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 每天首次登陆加分接口
 */
public class EveryDayScoreRequest extends Net<EveryDayScoreRequest.Req, EveryDayScoreRequest.Res> {

    public EveryDayScoreRequest() {
        super("/user/loginOnce", "post");
    }


    public static class Req extends CommonResponse implements INoProguard {

        public String userId;

        /**
         * userId is the only field and is set once here; nothing in this class limits how often
         * the request is sent in a day.
         */
        public Req(String userId) {
            this.userId = userId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        /**
         * message :
         */

        public String message;

    }
}
