/*
 * Builds a GET against freeChat/queryFreeInquiry with both parameters baked into the query string,
 * which is why Req is empty. The class is marked @Deprecated, so compilers warn wherever it is
 * used.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

@Deprecated
public class FreeAskDetailRequest extends Net<FreeAskDetailRequest.Req,FreeAskDetailRequest.Res> {
    /**
     * Both values are ints, so the concatenation needs no escaping; for example, id 12 and userId
     * 7 give Config.HOST + /freeChat/queryFreeInquiry?id=12&userId=7.
     */
    public FreeAskDetailRequest(@NonNull Context appContext, int id,int userId) {
        super(appContext, Config.HOST+"/freeChat/queryFreeInquiry?id="+id+"&userId="+userId, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public String datahot;
        public List<DataEntity> data;

        /**
         * DataEntity and FreeChatListEntity are non-static inner classes, so each instance holds a
         * reference to its enclosing object and cannot be created without one.
         */
        public class DataEntity {
            public int id;
            public String user;
            public String userId;
            public String title;
            public String content;
            public String imgsPath;
            public long createTime;
            public int status;
            public int top ;

            public List<FreeChatListEntity> freeChatList;

            public class FreeChatListEntity {
                public String id;
                public String userId;
                public String expertId;
                public String userName;
                public int inquiryId;
                public String content;
                public long createTime;
                public int status;
                public String imgsPath ;
                public int authors ;
            }
        }
    }
}
