/*
 * Asks for one user's score, returned as the int data. The user id travels only in the URL built
 * by the constructor, and ScoreReq adds no fields.
 */
package com.dalrania.lightinquiry.net.request;

import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;

public class ScoreRequest extends Net<ScoreRequest.ScoreReq, ScoreRequest.ScoreRes> {

    public static class ScoreReq extends CommonResponse implements INoProguard {

    }

    public static class ScoreRes extends CommonResponse implements INoProguard {
        /**
         * data : 1533
         * message : 成功
         */

        public int data;
        public String message;

    }

    public ScoreRequest(@NonNull String userID) {
        // URLEncoder escapes the id, so characters such as "&" (becoming %26) or a space (becoming
        // +) cannot split or break the query string.
        super(Config.HOST + "/userInfo/getUserScore?userID=" + URLEncoder.encode(userID), "get");
    }
}
