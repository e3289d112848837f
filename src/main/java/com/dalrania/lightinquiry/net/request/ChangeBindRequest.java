/*
 * Submits a new phone number, the user id and a validation code to the update-user-phone endpoint.
 * The verb is left to the base class's two-argument constructor. Res carries a message and a data
 * string.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ChangeBindRequest extends Net<ChangeBindRequest.Req, ChangeBindRequest.Res> {

    public ChangeBindRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/user/updateUserPhone");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * userID : 1
         * validateCode : 11111
         */
        public String newPhone;
        public String userID;
        public String validateCode;

        /**
         * Arguments go in the order newPhone, userID, validateCode. All three are Strings, so
         * swapping two of them still compiles and sends the wrong values.
         */
        public Req(String newPhone, String userID, String validateCode) {
            this.newPhone = newPhone;
            this.userID = userID;
            this.validateCode = validateCode;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 成功
         * data : true
         */

        public String message;
        /**
         * The sample data "true" is a String here, so success is tested by text comparison.
         */
        public String data;
    }
}
