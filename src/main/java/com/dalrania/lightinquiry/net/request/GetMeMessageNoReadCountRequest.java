/*
 * Posts a login user id to /userMessage/deleteUserAllSystemMessage through the volley-package Net
 * and gets an int back in data.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * As in FuelSRequest, the request type is named AnswerMyRes and the response AnswerMyRep.
 * AnswerMyRes is the first type argument and holds loginUserID.
 */
public class GetMeMessageNoReadCountRequest extends Net<GetMeMessageNoReadCountRequest.AnswerMyRes, GetMeMessageNoReadCountRequest.AnswerMyRep> {


    public GetMeMessageNoReadCountRequest() {
        super("/userMessage/deleteUserAllSystemMessage", "post");
    }

    public static class AnswerMyRep extends CommonResponse implements INoProguard {
        public String message;
        public int data;
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {

        public String loginUserID;

        public AnswerMyRes(String loginUserID) {
            this.loginUserID = loginUserID;
        }
    }
}
