/*
 * Sends one advertisement id to the counting path under Config.HOST and reads back a boolean data
 * flag and a message. The constructor passes only the context and the URL, with no method string.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class RollVisitRequest extends Net<RollVisitRequest.Req, RollVisitRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {
        public String id;

        /**
         * Stores the id as given; nothing checks it for null or emptiness.
         */
        public Req(String id) {
            this.id = id;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public boolean data;
        public String datahot;
        public String message;
    }


    public RollVisitRequest(@NonNull Context context) {
        super(context, Config.HOST + "/advertisement/countAccessQuantity");
    }
}
