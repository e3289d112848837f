/*
 * Posts to freeChat/addAsk through the queue-based Net, built from an application Context and
 * Config.HOST.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FreeAskAppendAskRequest extends Net<FreeAskAppendAskRequest.Req,FreeAskAppendAskRequest.Res> {
    public FreeAskAppendAskRequest(@NonNull Context appContext) {
        super(appContext, Config.HOST+"/freeChat/addAsk", "post");
    }

    /**
     * Req has only the default constructor, so callers fill the three int ids, content and
     * expertId field by field. Ints left unset stay 0, and strings left unset stay null.
     */
    public static class Req extends CommonResponse implements INoProguard {
        public int freeChatId;
        public int userId;
        public int inquiryId;
        public String content;
        public String expertId;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public String data;
    }
}
