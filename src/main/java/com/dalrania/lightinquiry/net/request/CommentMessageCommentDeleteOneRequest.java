/*
 * POSTs a request to delete one entry from the user's special comment messages. Req identifies it
 * by question id, question type, user id and comment id. Res returns only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class CommentMessageCommentDeleteOneRequest extends Net<CommentMessageCommentDeleteOneRequest.Req, CommentMessageCommentDeleteOneRequest.Res> {

    public CommentMessageCommentDeleteOneRequest() {
        super("/userSpecial/deleteSpecialMe", "post");
    }

    /**
     * There is no constructor and Req does not extend CommonResponse. Fields are assigned after
     * new Req(), and unset ints are sent as 0.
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
        /**
         * commentID does not appear in the sample listed above the fields. As an int it is sent as
         * 0 unless the caller sets it.
         */
        public int commentID;
    }

    public static class Res extends CommonResponse implements INoProguard {
        /**
         * message : 成功
         */

        public String message;
    }

}
