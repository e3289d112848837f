/*
 * Sends a user id to /user/judgeCheckins, with the verb left to the base class's two-argument
 * constructor. Res returns a message, datahot and a boolean data field.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class CheckSignRequest extends Net<CheckSignRequest.Req, CheckSignRequest.Res> {

    public CheckSignRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/user/judgeCheckins");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * userId : 1
         */
        public String userId;

        /**
         * The only constructor, so every Req is built with a user id.
         */
        public Req(String userId) {
            this.userId = userId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : true
         * data : false
         */

        public String message;
        public String datahot;
        /**
         * In the sample, message is "true" while data is false, so the two fields are separate
         * values and one cannot be read in place of the other.
         */
        public boolean data;

    }
}
