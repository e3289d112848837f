/*
 * Posts one user id to a relative path and reads back an int data and a message. AnswerMyRes,
 * passed as Net's first type argument, implements only INoProguard, while AnswerMyRep extends
 * CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 一键已读回复我的消息
 */
public class SignReadedAllAnswerMeRequest extends Net<SignReadedAllAnswerMeRequest.AnswerMyRes, SignReadedAllAnswerMeRequest.AnswerMyRep> {

    public static class AnswerMyRes implements INoProguard {
        public String userID;

        public AnswerMyRes(String userID) {
            this.userID = userID;
        }
    }


    public static class AnswerMyRep extends CommonResponse implements INoProguard {

        public int data;


        public String message;
    }

    public SignReadedAllAnswerMeRequest() {
        super("/userMessage/answerMeAllRead", "post");
    }
}
