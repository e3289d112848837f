/*
 * Sends a user id with "get" to the sharePresentScore path and reads back a single int in data.
 * Req does not extend CommonResponse, while Res does.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SharePresentRequest extends Net<SharePresentRequest.Req,SharePresentRequest.Res> {

    /**
     * data : 520
     * message : 成功
     */
    public static class Req implements INoProguard {

        public String userID;

        public Req(String userID) {
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public int data;
        public String message;

    }

    public SharePresentRequest() {
        super("/userPoster/sharePresentScore", "get");
    }
}
