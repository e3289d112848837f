/*
 * Models the registration call: RegisterReq holds the fields sent, RegisterRes the reply, and the
 * constructor gives the net.queue Net base the context and a URL built from Config.HOST.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class RegisterRequest extends Net<RegisterRequest.RegisterReq, RegisterRequest.RegisterRes> {

    public static class RegisterReq extends CommonResponse implements INoProguard {
        /**
         * Defaults to 1, so a new RegisterReq carries that value unless a caller reassigns this
         * public field before sending.
         */
        public int appType = 1;
        /**
         * password : aa
         * authCode : 2394
         * version : 20004
         */

        public String userId;
        public String password;
        public String authCode;
        public int version;
        public String userToken;
        public String userPhone;

    }

    public static class RegisterRes extends CommonResponse implements INoProguard {
        /**
         * data : null
         * message : 短信验证码错误
         */

        public String message;
        /**
         * The sample reply above shows data as null, so check data before reading winningText or
         * winningType.
         */
        public DataEntity data;

        public static class DataEntity {
            public String winningText;
            public int winningType;
        }
    }

    public RegisterRequest(@NonNull Context context) {
        super(context, Config.HOST + "user/userRegister");
    }

}
