/*
 * Posts to freeChat/adoptExpertAns via the queue-based Net, built from an application Context and
 * a URL prefixed by Config.HOST.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FreeAskAdoptAskRequest extends Net<FreeAskAdoptAskRequest.Req, FreeAskAdoptAskRequest.Res> {


    public FreeAskAdoptAskRequest(@NonNull Context appContext) {
        super(appContext, Config.HOST + "/freeChat/adoptExpertAns", "post");
    }

    /**
     * Req has no constructor, so callers create it empty and assign the three int ids themselves;
     * any id left unassigned stays 0.
     */
    public static class Req extends CommonResponse implements INoProguard {
        public int freeChatId;
        public int inquiryId;
        public int userId;

    }

    public static class Res extends CommonResponse implements INoProguard {
        /**
         * data is a primitive boolean, so it holds false until something assigns it.
         */
        public boolean data;
        public String message;

    }
}
