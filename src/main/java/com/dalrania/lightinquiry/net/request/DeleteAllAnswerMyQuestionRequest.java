/*
 * Posts the login user ID to "/userMessage/deleteAllAnswerMeQuestion" through the volley-package
 * Net and reads an int data value back.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * The first type argument, AnswerMyRes, is the request body and the second, AnswerMyRep, is the
 * response, even though the request class carries the Res suffix.
 */
public class DeleteAllAnswerMyQuestionRequest extends Net<DeleteAllAnswerMyQuestionRequest.AnswerMyRes, DeleteAllAnswerMyQuestionRequest.AnswerMyRep> {


    public DeleteAllAnswerMyQuestionRequest() {
        super("/userMessage/deleteAllAnswerMeQuestion", "post");
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {

        public String loginUserID;

        public AnswerMyRes(String loginUserID) {
            this.loginUserID=loginUserID;
        }
    }

    public static class AnswerMyRep extends CommonResponse implements INoProguard {

        /**
         * message : string
         * data : 0
         */

        public String message;
        public int data;
    }
}
