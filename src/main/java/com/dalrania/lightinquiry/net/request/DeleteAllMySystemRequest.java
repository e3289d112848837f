/*
 * Posts a user ID to the "_1_6" system-message endpoint through the volley-package Net and reads a
 * message and an int data value back.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * AnswerMyRes is the request body type and AnswerMyRep the response, following the order of Net's
 * type arguments.
 */
public class DeleteAllMySystemRequest extends Net<DeleteAllMySystemRequest.AnswerMyRes, DeleteAllMySystemRequest.AnswerMyRep> {


    public DeleteAllMySystemRequest() {
        super("/userMessage/deleteUserAllSystemMessage_1_6", "post");
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {

        public String userID;

        public AnswerMyRes(String userID) {
            this.userID = userID;
        }
    }

    public static class AnswerMyRep extends CommonResponse implements INoProguard {
        public String message;

        public int data;
    }
}
