/*
 * Posts a user ID to "/userCollect/deleteByUserID" through the volley-package Net; the response
 * carries only a message string.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class DeleteAllCollectionRequest extends Net<DeleteAllCollectionRequest.Req, DeleteAllCollectionRequest.Res> {

    public DeleteAllCollectionRequest() {
        super("/userCollect/deleteByUserID", "post");
    }


    public static class Req extends CommonResponse implements INoProguard {
        public String userID;

        /**
         * The loginUserID argument is stored under the field name userID, not loginUserID as in
         * DeleteAllAnswerMyQuestionRequest.
         */
        public Req(String loginUserID) {
            this.userID = loginUserID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        /**
         * message :
         */

        public String message;


    }
}
