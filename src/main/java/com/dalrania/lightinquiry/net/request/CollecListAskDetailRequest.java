/*
 * Pages through the user's collected questions with a GET. Req sends a user id, a page number and
 * a page size that defaults to 50. Res wraps paging metadata and entries, each with a question
 * title, status, participant count, collection type and time.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 收藏的问题
 */
public class CollecListAskDetailRequest extends Net<CollecListAskDetailRequest.Req, CollecListAskDetailRequest.Res> {

    public CollecListAskDetailRequest() {
        super("/userCollect/userCollect", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * userID : 1
         * pageNum : 1
         * numPerPage : 50
         */
        public String userID;
        public int pageNum;
        /**
         * Defaults to 50 and the constructor leaves it alone, so each constructed Req asks for 50
         * entries per page.
         */
        public int numPerPage = 50;

        /**
         * The parameter is named userId and the field userID, so the plain assignment does not
         * shadow anything.
         */
        public Req(String userId, int pageNum) {
            userID = userId;
            this.pageNum = pageNum;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;

        public static class DataEntity {

            public int pageNo;
            public int pageSize;
            public int dataTotal;
            public int pageTotal;
            public boolean prevPage;
            public boolean nextPage;
            public int startOfPage;
            public int pageNumStart;
            public int pageNumEnd;
            public int showPageNum;

            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                /**
                 * An int, while the Req sends userID as a String, so comparing the two needs a
                 * conversion.
                 */
                public int userID;
                public String nickName;
                public int collectType;
                public String createTime;
                public String questionTitle;
                public int questionStatus;
                public int partakeCount;
                public int questionID;
            }
        }
    }
}
