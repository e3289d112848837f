/*
 * Posts a login user ID and a set of question IDs to "/userMessage/deleteAnswerMeQuestion" through
 * the volley-package Net, and reads back a message and an int data value.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 删除别人回答我的提问(支持批量)
 */
public class DeleteAnswerMeRequest extends Net<DeleteAnswerMeRequest.Req, DeleteAnswerMeRequest.Res> {

    public DeleteAnswerMeRequest() {
        super("/userMessage/deleteAnswerMeQuestion", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {


        /**
         * loginUserID : 1
         * questionIDs : 0
         */

        public String loginUserID;
        public String questionIDs;

        /**
         * questionIDs is a single String, so a batch reaches this class already joined into one
         * value by the caller; nothing here splits, checks or counts the IDs.
         */
        public Req(String loginUserID, String questionIDs) {
            this.loginUserID = loginUserID;

            this.questionIDs = questionIDs;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : string
         * data : 0
         */

        public String message;
        public int data;
    }
}
