/*
 * Requests a page of questions from /question/getMeQuestionList by GET through the volley-package
 * Net. Req holds the user id, page number and page size. Res wraps paging counters and flags
 * around a pageData list of question entries, and each entry has its own tag list.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class FreeAskListRequest extends Net<FreeAskListRequest.Req,FreeAskListRequest.Res> {
    public FreeAskListRequest() {
        super("/question/getMeQuestionList", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String userId;
        public int pageNum;
        /**
         * Page size defaults to 50 and the constructor does not touch it, so every Req asks for 50
         * rows unless a caller overwrites the field.
         */
        public int numPerPage = 50;

        public Req(String userId, int pageNum) {
            this.userId = userId;
            this.pageNum = pageNum;
        }
    }


    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;

        public static class DataEntity {
            public int dataTotal;
            public int showPageNum;
            public int startOfPage;
            public int pageNo;
            public int pageSize;
            public int pageTotal;
            public boolean nextPage;
            public boolean prevPage;
            public int pageNumStart;
            public int pageNumEnd;
            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                public int questionID;
                public String questionTitle;
                public int questionStatus;
                /**
                 * createTime is a string here, unlike the long timestamps used in
                 * FreeAskDetailRequest.
                 */
                public String createTime;
                public int partakeCount;
                public int noReadCount;
                public int collectType;
                public List<FreeInquiryTagListEntity> freeInquiryTagList;

                public static class FreeInquiryTagListEntity {
                    public String tagName;
                }
            }
        }
    }
}
