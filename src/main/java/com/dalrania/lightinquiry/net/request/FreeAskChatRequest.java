/*
 * Sends a new free-chat entry to freeChat/addFreeChat using the two-argument queue Net
 * constructor. That constructor passes no method string, unlike the POST calls elsewhere in this
 * package.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FreeAskChatRequest extends Net<FreeAskChatRequest.REQ,FreeAskChatRequest.RES> {

    public FreeAskChatRequest(Context context) {
        super(context, Config.HOST+"/freeChat/addFreeChat");
    }

    public static class REQ extends CommonResponse implements INoProguard {
        public String inquiryId;
        public String userId;
        public String userName;
        public String title;
        public String content;
        public String imgsPath;
        /**
         * tag is a primitive int, so it is 0 unless the caller sets it, while the string fields
         * above stay null until set.
         */
        public int tag;
    }


    public static class RES extends CommonResponse implements INoProguard {
        public String message;
        public String data;
        public String datahot;
    }
}
