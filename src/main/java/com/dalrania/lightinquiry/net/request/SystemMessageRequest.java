/*
 * Describes a paged GET call to /userMessage/pageQueryMessageById_1_6 that lists one user's
 * messages. Req sends the user ID, a page number and a page size. Res wraps the same paging
 * counters as the comment list, with a list of PageDataEntity records, one per message. All fields
 * are public.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class SystemMessageRequest extends Net<SystemMessageRequest.Req, SystemMessageRequest.Res> {

    public SystemMessageRequest() {
        super("/userMessage/pageQueryMessageById_1_6", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String userID;
        public int pageNum;
        /**
         * Defaults to 50, compared with 20 in SystemMessageCommentRequest. The constructor leaves
         * it unchanged.
         */
        public int numPerPage = 50;

        public Req(String userID, int pageNum) {
            this.userID = userID;
            this.pageNum = pageNum;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {


        public DataEntity data;
        public String message;

        public static class DataEntity {
            public int pageNo;
            public int dataTotal;
            public int startOfPage;
            public boolean nextPage;
            public int pageNumEnd;
            public int showPageNum;
            public boolean prevPage;
            public int pageNumStart;
            public int pageSize;
            public int pageTotal;

            public List<PageDataEntity> pageData;

            /**
             * One message row. msgType and readStatus come back as raw ints and are not mapped to
             * constants here.
             */
            public static class PageDataEntity {
                /**
                 * A per-message count, carried alongside the message's own readStatus.
                 */
                public int commentNoReadCount;
                public int msgID;
                public String content;
                public int msgType;
                public int readStatus;
                /**
                 * createTime is a String here, whereas the comment list uses a long, so the two
                 * lists cannot share time-formatting code without conversion.
                 */
                public String createTime;
            }
        }
    }
}
