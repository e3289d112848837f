/*
 * Sends a phone number, a new password and a validation code to /user/updatePwd.
 * ChangePassWordIsLoginRequest uses the same path and fields. This response declares only a
 * message and a boolean data, with no datahot. The verb comes from the base class's two-argument
 * constructor.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ChangePassWorkRequest extends Net<ChangePassWorkRequest.ChangePassWorkReq, ChangePassWorkRequest.ChangePassWorkRes> {

    public ChangePassWorkRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/user/updatePwd");
    }

    public static class ChangePassWorkReq extends CommonResponse implements INoProguard {

        public String phone;
        public String password;
        public String validCode;

        /**
         * The order is phone, password, validCode, and all are Strings, so the compiler does not
         * catch a swapped pair.
         */
        public ChangePassWorkReq(String phone, String password, String validCode) {
            this.phone = phone;
            this.password = password;
            this.validCode = validCode;
        }
    }

    public static class ChangePassWorkRes extends CommonResponse implements INoProguard {

        /**
         * message : 成功
         * data : true
         */

        public String message;
        /**
         * A primitive boolean, so an unassigned result reads as false.
         */
        public boolean data;

    }
}
