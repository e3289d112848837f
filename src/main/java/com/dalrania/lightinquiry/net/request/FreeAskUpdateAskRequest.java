/*
 * Posts a free-chat id and new content to freeChat/updateSupplement through the queue-based Net.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FreeAskUpdateAskRequest extends Net<FreeAskUpdateAskRequest.Req,FreeAskUpdateAskRequest.Res> {

    public FreeAskUpdateAskRequest(@NonNull Context appContext) {
        super(appContext, Config.HOST+"freeChat/updateSupplement", "post");
    }


    /**
     * Req has no constructor, so freeChatId stays 0 and content stays null until the caller
     * assigns them.
     */
    public static class Req extends CommonResponse implements INoProguard {
        public int freeChatId ;
        public String content ;

    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        /**
         * data is a primitive boolean, so it reads false unless it is set.
         */
        public boolean data;

    }
}
