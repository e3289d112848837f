/*
 * Sends a user id and phone number to the user update endpoint. No verb is passed, so the choice
 * is left to the base class's two-argument constructor. Res returns a message, a data string and
 * datahot.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ChangeBindPhoneRequest extends Net<ChangeBindPhoneRequest.ChangeBindPhoneReq, ChangeBindPhoneRequest.ChangeBindPhoneRes> {

    public ChangeBindPhoneRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/user/update");
    }

    public static class ChangeBindPhoneReq extends CommonResponse implements INoProguard {

        /**
         * id : 1
         */


        public String id;
        /**
         * Req has no constructor, so id and phone stay null unless the caller assigns them.
         */
        public String phone;

    }

    public static class ChangeBindPhoneRes extends CommonResponse implements INoProguard {


        /**
         * message : 成功
         * data : false
         */

        public String message;
        /**
         * data arrives as a String (sample "false"), so it is checked as text, for example
         * "true".equals(data), not as a boolean.
         */
        public String data;
        public String datahot;
        
    }
}
