/*
 * Sends an inquiry id to freeInquiry/deleteFreeInquiryById via the queue-based Net's two-argument
 * constructor, which gives no method string. Req takes the int id in its constructor, and Res
 * returns message, datahot and data as strings.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class FreeAskDeleteRequest extends Net<FreeAskDeleteRequest.Req, FreeAskDeleteRequest.Res> {
    public FreeAskDeleteRequest(@NonNull Context appContext) {
        super(appContext, Config.HOST+"/freeInquiry/deleteFreeInquiryById");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public int id;

        public Req(int id) {
            this.id = id;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public String datahot;
        public String data;
    }
}
