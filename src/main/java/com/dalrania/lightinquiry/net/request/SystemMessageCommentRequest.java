/*
 * Describes a paged GET call to /userSpecial/specialCommentMsg that lists comment messages for one
 * user. Req sends the user ID, a page number and a page size. Res wraps a DataEntity holding
 * paging counters and a list of PageDataEntity records, one per comment. Every field is public and
 * has no accessors, so readers walk data, then pageData, then each entry directly.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class SystemMessageCommentRequest extends Net<SystemMessageCommentRequest.Req, SystemMessageCommentRequest.Res> {

    public SystemMessageCommentRequest() {
        super("/userSpecial/specialCommentMsg", "get");
    }

    public static class Req implements INoProguard {
        public String userID;
        public int pageNum;
        /**
         * Defaults to 20 per page. The constructor does not touch it, so a caller who wants
         * another size must assign the public field after construction.
         */
        public int numPerPage = 20;

        /**
         * Takes the user ID as a String and the page as an int, in that order.
         */
        public Req(String userID, int pageNum) {
            this.userID = userID;
            this.pageNum = pageNum;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public DataEntity data;
        public String message;

        /**
         * These paging counters come back as plain ints and booleans. Nothing here keeps pageNo,
         * pageTotal or nextPage consistent with one another.
         */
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

            /**
             * Stays null if never assigned, so callers iterating the page should check it first.
             */
            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                public int isRead;
                public int sex;
                public String brandName;
                public int commentID;
                public String nickname;
                public String commentContent;
                /**
                 * createTime is a long, so values above 2147483647 fit. timeDifference is kept
                 * separately as text.
                 */
                public long createTime;
                public String headUrl;
                public String timeDifference;
                public int replyUserID;

                /**
                 * Nested object with its own commentContent, separate from the commentContent
                 * field on the entry itself.
                 */
                public MapEntity map;
                public int selectType;
                public int questionType;
                public int userID;
                public int specialID;
                public int replyCommentID;
                public String shareTitle;
                public String sharedLink;
                public String specialTitle;
                public String specialUrl;

                public static class MapEntity {
                    public String commentContent;
                }
            }
        }
    }
}
