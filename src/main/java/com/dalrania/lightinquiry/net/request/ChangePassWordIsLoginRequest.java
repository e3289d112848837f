/*
 * Sends a phone number, a new password and a validation code to /user/updatePwd.
 * ChangePassWorkRequest targets the same path with the same three fields. This response also
 * declares datahot beside the message and the boolean data. The verb comes from the base class's
 * two-argument constructor.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ChangePassWordIsLoginRequest extends Net<ChangePassWordIsLoginRequest.ChangePassWordIsLoginReq, ChangePassWordIsLoginRequest.ChangePassWordIsLoginRes> {

    public ChangePassWordIsLoginRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/user/updatePwd");
    }

    public static class ChangePassWordIsLoginReq extends CommonResponse implements INoProguard {

        public String phone;
        public String password;
        public String validCode;

        /**
         * Arguments go in the order phone, password, validCode. All three are Strings, so a
         * swapped pair compiles without complaint.
         */
        public ChangePassWordIsLoginReq(String phone, String password, String validCode) {
            this.phone = phone;
            this.password = password;
            this.validCode = validCode;
        }
    }

    public static class ChangePassWordIsLoginRes extends CommonResponse implements INoProguard {

        /**
         * message : 成功
         * data : true
         */

        public String message;
        /**
         * A primitive boolean, so it reads false both on a false reply and when the field is never
         * assigned.
         */
        public boolean data;
        public String datahot;

    }
}
