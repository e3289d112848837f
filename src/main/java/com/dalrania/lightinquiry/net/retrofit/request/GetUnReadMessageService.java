/*
 * Retrofit interface with two GET calls that each take userID as a query parameter and return an
 * unread count: system messages in messageCount, and answers in answerCount.
 */
package com.dalrania.lightinquiry.net.retrofit.request;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * 获取某用户未读消息
 */
public interface GetUnReadMessageService {

    @GET("/userMessage/getMessageNoReadCount")
    Observable<SystemMessageRes> getUnReadSystemMessage(@Query("userID") String userID);

    class SystemMessageRes {
        public int code;
        public String message;
        public GetUnReadMessageService.SystemMessageRes.DataEntity data;

        public static class DataEntity {
            public int messageCount;
        }
    }

    @GET("/answer/getAnswerNoReadCount")
    Observable<AskMessageRes> getUnReadFreeAskMessage(@Query("userID") String userID);

    class AskMessageRes {
        /**
         * code is text here, while the system-message reply reads it as a number.
         */
        public String code;
        public String message;
        public GetUnReadMessageService.AskMessageRes.DataEntity data;

        public static class DataEntity {
            public int answerCount;
        }
    }
}
