/*
 * Describes a GET call to /userSpecial/deleteSpecialComment. Req carries the integer ID of one
 * comment, and Res adds a message string to the fields inherited from CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SystemMessageCommentDeleteOneRequest extends Net<SystemMessageCommentDeleteOneRequest.Req, SystemMessageCommentDeleteOneRequest.Res> {

    public SystemMessageCommentDeleteOneRequest() {
        super("/userSpecial/deleteSpecialComment", "get");
    }

    public static class Req implements INoProguard {
        public int commentID;

        /**
         * This is the only constructor, so every Req is built with an explicit comment ID.
         */
        public Req(int commentID) {
            this.commentID = commentID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

    }
}
