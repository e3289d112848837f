/*
 * Posts an inquiry id and a user id to freeChat/adopt through the queue-based Net. Res returns a
 * message, a datahot string and a list of DataEntity.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class FreeAskAdoptRequest extends Net<FreeAskAdoptRequest.Req,FreeAskAdoptRequest.Res> {
    public FreeAskAdoptRequest(@NonNull Context appContext) {
        super(appContext, Config.HOST+"/freeChat/adopt", "post");
    }

    /**
     * DataEntity is a non-static inner class with no fields, so each instance is tied to an
     * enclosing FreeAskAdoptRequest and carries no data of its own.
     */
    public class DataEntity {

    }

    public static class Req extends CommonResponse implements INoProguard {
        public int inquiryId ;
        public int userId ;

        public Req(int inquiryId, int userId) {
            this.inquiryId = inquiryId;
            this.userId = userId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public String datahot;
        public List<DataEntity> data;
    }
}
