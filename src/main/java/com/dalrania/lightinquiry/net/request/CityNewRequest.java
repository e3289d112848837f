/*
 * Fetches the city list with a GET through the volley-style Net. Req defaults to page 1 with 4000
 * entries per page. Res wraps paging metadata and city entries, each with a parent id, level,
 * initial letter, plate code and hot flag.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class CityNewRequest extends Net<CityNewRequest.CityReq, CityNewRequest.CityRes> {

    public CityNewRequest() {
        super("/userCarStandardNew/getAllCity", "get");
    }

    /**
     * There is no constructor and both fields have defaults, so new CityReq() asks for page 1 of
     * up to 4000 cities.
     */
    public static class CityReq extends CommonResponse implements INoProguard {


        /**
         * pageNum : 1
         * numPerPage : 4000
         *
         */

        public int pageNum = 1;
        /**
         * With 4000 per page, one call returns every city whenever dataTotal is at most 4000. For
         * example, 4500 cities would give pageTotal 2, and a second call with pageNum 2 would be
         * needed.
         */
        public int numPerPage = 4000;
    }

    public static class CityRes extends CommonResponse implements INoProguard {

        /**
         * message : 成功
         * data : {"pageNo":1,"pageSize":2,"dataTotal":3,"pageTotal":2,"prevPage":false,"nextPage":false,"startOfPage":1,"pageNumStart":0,"pageNumEnd":0,"showPageNum":10,"pageData":[{"cityID":1,"cityName":"哈尔滨","parentID":1,"level":"1","initial":"H","licensePlateCode":"豫A","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":2,"cityName":"哈尔滨1","parentID":1,"level":"1","initial":"H","licensePlateCode":"豫A","hotCity":0,"pageNum":0,"numPerPage":20}]}
         */

        public String message;
        /**
         * pageNo : 1
         * pageSize : 2
         * dataTotal : 3
         * pageTotal : 2
         * prevPage : false
         * nextPage : false
         * startOfPage : 1
         * pageNumStart : 0
         * pageNumEnd : 0
         * showPageNum : 10
         * pageData : [{"cityID":1,"cityName":"哈尔滨","parentID":1,"level":"1","initial":"H","licensePlateCode":"豫A","hotCity":0,"pageNum":0,"numPerPage":20},{"cityID":2,"cityName":"哈尔滨1","parentID":1,"level":"1","initial":"H","licensePlateCode":"豫A","hotCity":0,"pageNum":0,"numPerPage":20}]
         */

        public DataEntity data;

        public static class DataEntity {
            public int pageNo;
            public int pageSize;
            public int dataTotal;
            /**
             * In the sample, pageTotal is dataTotal divided by pageSize, rounded up: 3 items at 2
             * per page give 2 pages.
             */
            public int pageTotal;
            public boolean prevPage;
            public boolean nextPage;
            public int startOfPage;
            public int pageNumStart;
            public int pageNumEnd;
            public int showPageNum;
            /**
             * cityID : 1
             * cityName : 哈尔滨
             * parentID : 1
             * level : 1
             * initial : H
             * licensePlateCode : 豫A
             * hotCity : 0
             * pageNum : 0
             * numPerPage : 20
             */

            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                /**
                 * cityID is an int here and the sample sends it unquoted. CityRequest's entries
                 * declare it as a String.
                 */
                public int cityID;
                public String cityName;
                public int parentID;
                public String level;
                public String initial;
                public String licensePlateCode;
                public int hotCity;
                public int pageNum;
                public int numPerPage;
            }
        }
    }

}
