/*
 * Posts one chat message to Config.HOST plus /chatRecord/addChatRecord, passing a Context and
 * "post" to Net. Req sends the content with numeric user, authors, inquiry, expert and status
 * fields. Res returns a DataEntity with those same fields plus problemTypeId, createTime and id.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class AddChatRecordRequest extends Net<AddChatRecordRequest.Req, AddChatRecordRequest.Res> {

    public AddChatRecordRequest(Context context) {
        super(context, Config.HOST + "/chatRecord/addChatRecord", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public int userId;
        public int authors;
        public int inquiryId;
        public int expertId;
        public int status;
        public String content;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public DataEntity data;
        public String datahot;
        public String message;
        /**
         * DataEntity is an inner, non-static class, so each instance belongs to an enclosing Res.
         * Its IDs come back as Strings, although Req sends them as ints.
         */
        public class DataEntity {
            public String userId;
            public String authors;
            public String inquiryId;
            public String expertId;
            public String problemTypeId;
            public String status;
            public String content;
            /**
             * createTime is the only int here; every other DataEntity field is a String.
             */
            public int createTime;
            public String id;
        }
    }
}
