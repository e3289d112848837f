/*
 * Fetches a page of questions tied to a car brand with a GET whose whole query string is built in
 * the constructor, so Req carries no fields. Res matches the hot-question reply field for field:
 * paging counters plus a list of question entries.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * 更多车型
 * PATH: /question/getMeCarTypeQuestion      TYPE:  GET
 */

public class MoreMyCarRequest extends Net<MoreMyCarRequest.Req, MoreMyCarRequest.Res> {
    public MoreMyCarRequest(int page,String car_brand_id) {
        // Worked example: page 2 and car_brand_id "15" give Config.HOST +
        // "/question/getMeCarTypeQuestion?numPerPage=20&pageNum=2&defaultCarBrandID=15". Page size
        // is fixed at 20 here, and both values are appended as they stand, with no URL encoding.
        super(Config.HOST + "/question/getMeCarTypeQuestion?numPerPage=20&pageNum="+page+"&defaultCarBrandID="+car_brand_id, "get");
    }

    /**
     * Left empty because every parameter already travels in the URL.
     */
    public static class Req extends CommonResponse implements INoProguard {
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
