/*
 * Fetches chat-record summaries for one user. The constructor puts the integer user id into the
 * query of Config.HOST + /chatRecord/countOrder and passes it, with a Context and "get", to the
 * queue-package Net. Req is empty. Res returns a message and a list of DataEntity records, each
 * tying an inquiry id and an expert id to a content string, a totalOrder count and a long
 * createTime.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class MessageListRequest extends Net<MessageListRequest.Req, MessageListRequest.Res> {

    public MessageListRequest(@NonNull Context context,int userId) {
        // The int is concatenated as decimal text, so userId 42 gives an address ending in
        // /chatRecord/countOrder?userId=42, and no encoding is needed.
        super(context, Config.HOST+"/chatRecord/countOrder?userId="+userId, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * data : [{"id":23,"inquiryId":1121,"expertId":831,"content":"微笑下吧","totalOrder":8,"createTime":1463383818978}]
         * message :
         */

        public String message;
        /**
         * id : 23
         * inquiryId : 1121
         * expertId : 831
         * content : 微笑下吧
         * totalOrder : 8
         * createTime : 1463383818978
         */

        public List<DataEntity> data;

        public class DataEntity {
            public int id;
            public int inquiryId;
            public int expertId;
            public String content;
            public int totalOrder;
            public long createTime;
        }
    }
}
