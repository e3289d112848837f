/*
 * Posts one user id to the deleteAllCommentByUserID path and reads back an int data and a message.
 * Req implements only INoProguard, while Res extends CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 删除评论
 */
public class SystemMessageCommentDeleteAllRequest extends Net<SystemMessageCommentDeleteAllRequest.Req, SystemMessageCommentDeleteAllRequest.Res> {

    public static class Req implements INoProguard {
        public String userID;//登录用户ID

        public Req(String userID) {
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public int data;
        public String message;

    }

    public SystemMessageCommentDeleteAllRequest() {
        super("/userSpecial/deleteAllCommentByUserID", "post");
    }
}
