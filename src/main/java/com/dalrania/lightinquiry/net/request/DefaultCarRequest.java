/*
 * Posts a user id and a car id to "/carList/defaultCar" through the queue-package Net, which
 * receives the Context and the full URL, and reads a boolean data flag back.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * 设置某一可用车为当前车
 */
public class DefaultCarRequest extends Net<DefaultCarRequest.Req, DefaultCarRequest.Res> {

    public DefaultCarRequest(Context ctx) {
        super(ctx, Config.HOST + "/carList/defaultCar", "post");
    }


    public static class Req extends CommonResponse implements INoProguard {
        public int userId;
        public int id;

        /**
         * Argument order is userId then id; both are plain ints, so swapping them compiles without
         * warning.
         */
        public Req(int userId, int id) {
            this.userId = userId;
            this.id = id;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public boolean data;
        public String datahot;

    }
}
