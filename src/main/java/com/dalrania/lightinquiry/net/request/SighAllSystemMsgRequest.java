/*
 * Posts one user id to a relative path and reads back only a message. AnswerMyRes fills the first
 * type argument of Net and AnswerMyRep the second, the same pair of names
 * SignReadedAllAnswerMeRequest uses.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 一键已读我的系统消息
 */
public class SighAllSystemMsgRequest extends Net<SighAllSystemMsgRequest.AnswerMyRes,SighAllSystemMsgRequest.AnswerMyRep> {

    public static class AnswerMyRes extends CommonResponse implements INoProguard {
        public String userID;

        public AnswerMyRes(String userID) {
            this.userID = userID;
        }
    }


    public static class AnswerMyRep extends CommonResponse implements INoProguard {

        public String message;
    }

    public SighAllSystemMsgRequest() {
        super("/userMessage/meSystemMessageAllRead", "post");
    }
}
