/*
 * Marked @Deprecated; it issues a "get" to Config.HOST plus /inquiry/obtainScore with a non-null
 * Context.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

@Deprecated
public class AdvisoryGetScroceRequest extends Net<AdvisoryGetScroceRequest.Req, AdvisoryGetScroceRequest.Res> {

    public AdvisoryGetScroceRequest(@NonNull Context context) {
        super(context, Config.HOST + "/inquiry/obtainScore","get");
    }

    /**
     * Req adds no fields beyond those of CommonResponse, so the call has no parameters of its own.
     */
    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {
        /**
         * data is an int, read alongside a String datahot and a message.
         */
        public int data;
        public String datahot;
        public String message;
    }
}
