/*
 * Retrofit interface for a POST without a body that creates a visitor account. Its nested reply
 * type keeps data as plain text.
 */
package com.dalrania.lightinquiry.net.retrofit.request;

import retrofit.http.POST;

import rx.Observable;

/**
 * 创建用户
 */
public interface CreateTempAccountService {
    @POST("/user/visitorAccount")
    Observable<TempAccountResponse> createUser();

    class TempAccountResponse {
        public int code;
        public String data;
        public String message;
        public String datahot;
    }
}
