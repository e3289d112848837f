/*
 * Describes a GET to /question/getMoreHotQuestion. The caller builds a Req holding a page number,
 * and the reply is read into Res, whose data holds one page of question entries and its paging
 * counters. The path has no host part and is handed to the volley Net base class as it stands.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 大家都在问           type:        request    GET
 */
public class MoreHotRequestNew extends Net<MoreHotRequestNew.Req, MoreHotRequestNew.Res> {

    public MoreHotRequestNew() {
        // The method is passed as the lowercase string "get", together with the relative path, to
        // the Net constructor.
        super("/question/getMoreHotQuestion", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        /**
         * The constructor sets only pageNum, so numPerPage keeps its default of 10 unless the
         * caller assigns the public field afterwards.
         */
        public int numPerPage = 10;
        public int pageNum;
        public Req(int mPageNumber) {
            pageNum = mPageNumber;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;

        public static class DataEntity {
            public List<PageDataEntity> pageData;
            public int pageTotal;
            public int pageNo;
            public int pageSize;
            public int dataTotal;
            public int startOfPage;
            /**
             * The caller can test the nextPage and prevPage flags before asking for pageNum plus
             * or minus one.
             */
            public boolean nextPage;
            public boolean prevPage;
            public int pageNumStart;
            public int pageNumEnd;
            public int showPageNum;

            public static class PageDataEntity {
                public int msgCount;
                public String avatarUrl;
                public int gender;
                public String nickName;
                public String tagID;
                public String stdName;
                public String createTime;
                public int questionID;
                public String questionTitle;
                public int questionStatus;
            }
        }
    }
}
