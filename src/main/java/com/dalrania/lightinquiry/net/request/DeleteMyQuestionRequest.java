/*
 * Posts a question owner's ID, one or more question IDs and a question type to
 * "/question/deleteMeQuestion" through the volley-package Net, and reads back a message and an int
 * data value.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 删除我的提问(支持批量提问)
 */
public class DeleteMyQuestionRequest extends Net<DeleteMyQuestionRequest.AnswerMyRes, DeleteMyQuestionRequest.AnswerMyRep> {


    public DeleteMyQuestionRequest() {
        super("/question/deleteMeQuestion", "post");
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {

        /**
         * questionUserID : 1
         * questionIDs : 0
         * questionType : 提问类型
         *
         */

        public String questionUserID;

        public String questionIDs;

        public int questionType;

        /**
         * Arguments go in the order owner ID, IDs string, type. The two Strings compile in either
         * order, so they are easy to swap, and questionType is an int whose accepted values are
         * not checked here.
         */
        public AnswerMyRes(String questionUserID, String questionIDs, int questionType) {
            this.questionUserID = questionUserID;

            this.questionIDs = questionIDs;

            this.questionType = questionType;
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
