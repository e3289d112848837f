/*
 * Pages through the applause entries on the user's content. Req sends a user id, a page number and
 * a page size. Res wraps paging metadata and one page of entries. Each entry links a question and
 * its answer to the applauding user and to share and special links.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class CickLikeMessageRequest extends Net<CickLikeMessageRequest.Req, CickLikeMessageRequest.Res> {

    public CickLikeMessageRequest() {
        super("/userMessage/getApplaudMeList", "get");
    }

    public static class Req implements INoProguard {
        /**
         * userID : 1
         * pageNum : 2
         * numPerPage : 20
         */

        public String userID;
        public int pageNum;
        /**
         * Defaults to 20 and the constructor never sets it, so every Req built through the
         * constructor asks for 20 entries per page unless the field is reassigned afterwards.
         */
        public int numPerPage = 20;

        /**
         * The caller chooses the page. The sample uses 2 with a page size of 20.
         */
        public Req(String userID, int pageNum) {
            this.userID = userID;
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
            /**
             * A boolean set by the reply. Reading it shows whether a call with pageNum + 1 has
             * more entries to return.
             */
            public boolean nextPage;
            public int startOfPage;
            public int pageNumStart;
            public int pageNumEnd;
            public int showPageNum;

            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                public int questionID;
                public String answerContent;
                public String createTime;
                /**
                 * applaudUserID and questionUserID are ints, whereas the Req sends userID as a
                 * String, so comparing them needs a conversion.
                 */
                public int applaudUserID;
                public String questionContent;
                public String avatarUrl;
                public String nickName;
                public int selectType;
                public String sharedLink;
                public String shareTitle;
                public String specialTitle;
                public String specialUrl;
                public int questionType;
                public int questionUserID;
            }
        }
    }

}
