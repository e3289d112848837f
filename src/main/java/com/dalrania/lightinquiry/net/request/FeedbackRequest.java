/*
 * Posts a feedback entry of phone, content, type, user ID and source to
 * "/feedback/addUserFeedback" through the volley-package Net, and reads back a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 一般投诉
 */
public class FeedbackRequest extends Net<FeedbackRequest.FeedbackReq, FeedbackRequest.FeedbackRes> {

    public FeedbackRequest() {
        super("/feedback/addUserFeedback", "post");
    }


    public static class FeedbackReq extends CommonResponse implements INoProguard {

        /**
         * cellphone : string
         * feedbackContent : string
         * type : 0
         * userId : string
         */

        public String cellphone;
        public String feedbackContent;
        public int type;
        public String userId;
        /**
         * Fixed at "1" and left out of the constructor, so every FeedbackReq carries this value
         * unless the field is reassigned.
         */
        public String source = "1"; //请求来源

        /**
         * cellphone, feedbackContent and userId are all Strings, so call sites must keep the order
         * cellphone, content, type, userId; a swap still compiles.
         */
        public FeedbackReq(String cellphone, String feedbackContent, int type, String userId) {
            this.cellphone = cellphone;
            this.feedbackContent = feedbackContent;
            this.type = type;
            this.userId = userId;
        }
    }

    public static class FeedbackRes extends CommonResponse implements INoProguard {

        /**
         * message :
         */

        public String message;
    }
}
