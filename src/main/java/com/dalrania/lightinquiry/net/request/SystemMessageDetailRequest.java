/*
 * Fetches one message by ID with a GET to /userMessage/findMessageById. The ID goes into the URL's
 * query string rather than into Req, which has no fields. Res returns the message text and its
 * creation time as strings.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class SystemMessageDetailRequest extends Net<SystemMessageDetailRequest.Req, SystemMessageDetailRequest.Res> {

    public SystemMessageDetailRequest(int id) {
        // Each instance is bound to one ID. For example, id 42 gives HOST +
        // "/userMessage/findMessageById?msgID=42", so reuse needs a new object.
        super(Config.HOST + "/userMessage/findMessageById?msgID=" + id,"get");
    }

    /**
     * Left empty because the only parameter already travels in the URL.
     */
    public static class Req extends CommonResponse implements INoProguard {

    }

    public static class Res extends CommonResponse implements INoProguard {

        public DataEntity data;
        public String message;

        public static class DataEntity {
            public String msgContent;
            public String createTime;

        }
    }
}
