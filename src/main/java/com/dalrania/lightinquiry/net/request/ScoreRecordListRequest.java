/*
 * Fetches one page of a user's exchange records. Req names the user and page and asks for 50
 * records per page unless numPerPage is changed. The reply's DataEntity carries paging counters
 * and a pageData list with one PageDataEntity per record. The constructor gives the net.volley Net
 * base a relative path and the method string "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class ScoreRecordListRequest extends Net<ScoreRecordListRequest.Req, ScoreRecordListRequest.Res> {

    public static class Req implements INoProguard {
        public String userID;
        public int pageNum;
        /**
         * Defaults to 50 and the constructor leaves it alone, so a Req asks for 50 rows unless a
         * caller reassigns this public field; the sample reply echoes pageSize 50.
         */
        public int numPerPage = 50;


        /**
         * pageNum is stored as given with no range check; the sample reply shows pageNo 1 for the
         * first page.
         */
        public Req(String userID, int pageNum) {
            this.userID = userID;
            this.pageNum = pageNum;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * data : {"dataTotal":10,"pageData":[{"peID":1,"isFortunate":0,"peImageUrl":"http://203.0.113.10/bfmapi/pic/561a76b5764fa.jpg","peScore":50,"validEndTime":"2017-07-31 10:48:49","isExchange":0,"flowID":11,"userID":1,"peName":"测试2","peType":0,"isExpire":1}],"startOfPage":0,"nextPage":false,"pageTotal":1,"prevPage":false,"pageSize":50,"pageNo":1}
         * message : 成功
         */

        public DataEntity data;
        public String message;


        public static class DataEntity {
            /**
             * startOfPage : 0
             * nextPage : false
             * pageTotal : 1
             * prevPage : false
             * pageSize :
             * showPageNum :
             * pageNumStart :
             * pageNumEnd :
             * pageNo : 1
             */


            public int dataTotal;
            /**
             * With dataTotal 10 and pageSize 50, one page holds everything, which matches
             * pageTotal 1 and nextPage false in the sample.
             */
            public int pageTotal;
            public int startOfPage;
            public int pageNumStart;
            public boolean nextPage;
            public int pageSize;
            public boolean prevPage;
            public int pageNo;
            public int pageNumEnd;
            public int showPageNum;


            /**
             * Has no initializer; check for null before iterating.
             */
            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                /**
                 * peID : 1
                 * isFortunate : 0
                 * peImageUrl : http://203.0.113.10/bfmapi/pic/561a76b5764fa.jpg
                 * peScore : 50
                 * validEndTime : 2017-07-31 10:48:49
                 * isExchange : 0
                 * flowID : 11
                 * userID : 1
                 * peName : 测试2
                 * peType : 0
                 * isExpire : 1
                 */
                public int peID;
                public int peType;
                public int isFortunate;
                public int peScore;
                /**
                 * Kept as the date-time String the server sends; it is not parsed into a time type
                 * here.
                 */
                public String validEndTime;
                public int isExchange;
                public int flowID;
                public int userID;
                public String peName;
                public String peImageUrl;
                public int isExpire;

                /**
                 * 描述
                 */

                public String prizeDesc;
            }

        }

    }

    public ScoreRecordListRequest() {
        super("/prizeExchangeFlow/getExchangeRecord", "get");
    }
}
