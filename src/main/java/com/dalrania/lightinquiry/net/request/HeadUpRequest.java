/*
 * Sends a user's image, held as a string, to Config.HOST + /user/headUpload. Unlike the
 * relative-path requests, it passes the queue-package Net a Context and that full address, with no
 * method string. HeadUpReq pairs the user id with imgStr, and HeadUpRes returns a message and a
 * string data field.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * @Description: 个人中心_头像上传
 */
public class HeadUpRequest extends Net<HeadUpRequest.HeadUpReq, HeadUpRequest.HeadUpRes> {
    public HeadUpRequest(@NonNull Context context) {
        super(context, Config.HOST + "/user/headUpload");
    }

    public static class HeadUpReq extends CommonResponse implements INoProguard {
        public String userID;
        public String imgStr;

        public HeadUpReq(String userID, String imgStr) {
            this.userID = userID;
            this.imgStr = imgStr;
        }

    }

    public static class HeadUpRes extends CommonResponse implements INoProguard {
        public String message;
        public String data;
    }
}
