/*
 * Sends a user id, a new nickname and a sex code to the update-nickname endpoint. The verb is
 * chosen by the base class's two-argument constructor. Res reports success as a boolean data field
 * beside the message.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ChangeNickNameRequest extends Net<ChangeNickNameRequest.ChangeNickNameReq, ChangeNickNameRequest.ChangeNickNameRes> {

    public ChangeNickNameRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/user/updateNickname");
    }

    public static class ChangeNickNameReq extends CommonResponse implements INoProguard {

        /**
         * userID : 1
         * nickname : 熊大
         * sex : 0
         */

        public String userID;
        public String nickname;
        /**
         * The "0" initializer is always overwritten by the only constructor, so passing null for
         * sex sends null, not "0".
         */
        public String sex = "0";

        public ChangeNickNameReq(String userID, String nickname, String sex) {
            this.userID = userID;
            this.nickname = nickname;
            this.sex = sex;
        }
    }

    public static class ChangeNickNameRes extends CommonResponse implements INoProguard {


        /**
         * message : 成功
         * data : true
         */

        public String message;
        /**
         * A primitive boolean, so it stays at Java's default false if nothing assigns it, and a
         * missing value looks the same as a failure.
         */
        public boolean data;

    }
}
