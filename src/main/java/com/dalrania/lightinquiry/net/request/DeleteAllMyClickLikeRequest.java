/*
 * Posts a user ID to "/userMessage/deleteAllApplaudMe" through the volley-package Net and reads
 * back only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * As in DeleteAllAnswerMyQuestionRequest, AnswerMyRes is the request body and AnswerMyRep the
 * response; here the body field is userID, filled from the constructor's loginUserID argument.
 */
public class DeleteAllMyClickLikeRequest extends Net<DeleteAllMyClickLikeRequest.AnswerMyRes, DeleteAllMyClickLikeRequest.AnswerMyRep> {


    public DeleteAllMyClickLikeRequest() {
        super("/userMessage/deleteAllApplaudMe", "post");
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {

        public String userID;

        public AnswerMyRes(String loginUserID) {
            this.userID=loginUserID;
        }
    }

    public static class AnswerMyRep extends CommonResponse implements INoProguard {

        /**
         * message : string
         */

        public String message;


    }
}
