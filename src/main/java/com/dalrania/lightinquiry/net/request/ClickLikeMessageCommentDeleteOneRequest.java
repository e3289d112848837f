/*
 * POSTs a request to delete one applause message, identified by question id and question type
 * together with the user id. Res returns only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class ClickLikeMessageCommentDeleteOneRequest extends Net<ClickLikeMessageCommentDeleteOneRequest.Req, ClickLikeMessageCommentDeleteOneRequest.Res> {

    public ClickLikeMessageCommentDeleteOneRequest() {
        super("/userMessage/deleteApplaudMe", "post");
    }

    /**
     * There is no constructor, so fields are assigned after new Req(). Any id or type left unset
     * is sent as 0, and userID as null. Req does not extend CommonResponse.
     */
    public static class Req implements INoProguard {
        /**
         * questionID : 2
         * questionType : 1
         * userID : 1
         */

        public int questionID;
        public int questionType;
        public String userID;
    }

    public static class Res extends CommonResponse implements INoProguard {
        /**
         * message : 成功
         */

        public String message;
    }

}
