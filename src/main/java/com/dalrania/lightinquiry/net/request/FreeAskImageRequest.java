/*
 * Sends a user id and an image string to freeChat/addImgeUrl through the queue-based Net, using
 * the constructor form that takes no method string.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FreeAskImageRequest extends Net<FreeAskImageRequest.REQ,FreeAskImageRequest.RES> {

    public FreeAskImageRequest(Context context) {
        super(context, Config.HOST+"/freeChat/addImgeUrl");
    }

    public static class REQ extends CommonResponse implements INoProguard {
        public String userId;
        /**
         * The constructor sets both fields in one step and stores whatever it is given, including
         * null.
         */
        public String imgStr;

        public REQ(String userId, String imgStr) {
            this.userId = userId;
            this.imgStr = imgStr;
        }
    }


    public static class RES extends CommonResponse implements INoProguard {
        public String message;
        public String data;
        public String datahot;
    }
}
