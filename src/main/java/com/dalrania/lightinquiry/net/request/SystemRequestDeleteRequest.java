/*
 * Describes a request to Config.HOST plus /userMessage/deleteMessageByIds. Req carries a single
 * int under the field name messageIds. Res reuses a DataEntity shape with msgContent and
 * createTime strings.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class SystemRequestDeleteRequest extends Net<SystemRequestDeleteRequest.Req, SystemRequestDeleteRequest.Res> {


    public SystemRequestDeleteRequest() {
        // No verb argument is passed, so the queue Net's one-argument constructor decides the
        // method.
        super(Config.HOST + "/userMessage/deleteMessageByIds");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * Holds one int, not a collection; the constructor copies its id argument here.
         */
        public int messageIds;

        public Req(int id) {
            this.messageIds = id;
        }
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
