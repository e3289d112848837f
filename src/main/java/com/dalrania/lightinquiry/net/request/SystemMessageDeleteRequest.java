/*
 * Deprecated POST-less request against Config.HOST plus /systemMessage/delete. It needs a non-null
 * Context, and its Req carries a single integer id. Res holds data, datahot and message as
 * strings.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * Marked deprecated, so callers get a warning when they use it.
 */
@Deprecated
public class SystemMessageDeleteRequest extends Net<SystemMessageDeleteRequest.Req, SystemMessageDeleteRequest.Res> {


    /**
     * The full URL is built here by prefixing Config.HOST. The volley-based requests pass only a
     * relative path.
     */
    public SystemMessageDeleteRequest(@NonNull Context ctx) {
        super(ctx, Config.HOST + "/systemMessage/delete");
    }

    /**
     * The id argument is copied into the public id field unchanged.
     */
    public static class Req extends CommonResponse implements INoProguard {
        public int id;

        public Req(int id) {
            this.id = id;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String data;

        public String datahot;
        public String message;

    }
}
