/*
 * Sends a user id with "get" to the checkins path and reads back an int data, a message and a
 * datahot String. SignReq declares userID after its constructor, which Java allows.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SignRequest extends Net<SignRequest.SignReq,SignRequest.SignRes> {

    public static class SignReq extends CommonResponse implements INoProguard {

        public SignReq(String userID) {
            this.userID = userID;
        }

        public String userID;
    }

    public static class SignRes extends CommonResponse implements INoProguard {

        /**
         * data : 520
         * message : 成功
         */

        public int data;
        public String message;
        public String datahot;
    }

    public SignRequest() {
        super("/user/checkins", "get");
    }
}
