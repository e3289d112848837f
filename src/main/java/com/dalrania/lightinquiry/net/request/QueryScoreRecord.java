/*
 * Pages through a user's score history with a GET to /scoreRecord/queryScoreRecord, where Req
 * carries page size, page number and user ID. The reply nests two levels: each page item holds two
 * score ints, a String named june and a list of single score records. The paging counters sit
 * after that list.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * PATH: /scoreRecord/queryScoreRecord
 * TYPE:  GET
 * 查询用户积分流水
 */

public class QueryScoreRecord extends Net<QueryScoreRecord.Req, QueryScoreRecord.Res> {
    public QueryScoreRecord() {
        super("/scoreRecord/queryScoreRecord", "get");
    }
    public static class Req extends CommonResponse implements INoProguard {
        public int numPerPage;
        public int pageNum;
        public String userID;

        /**
         * There is no default page size, unlike MoreHotRequestNew, so the caller must supply
         * numPerPage; a 0 is stored as it stands.
         */
        public Req(int numPerPage, int pageNum, String userID) {
            this.numPerPage = numPerPage;
            this.pageNum = pageNum;
            this.userID = userID;
        }
    }


    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;

        public static class DataEntity {
            public List<PageDataEntity> pageData;

            /**
             * Each item wraps its own scoreRecordList, so getting a flat history means iterating
             * pageData and then each inner list.
             */
            public static class PageDataEntity {
                public int obtainScore;
                public String june;
                public int userID;//	用户ID
                public List<ScoreRecordListEntity> scoreRecordList;
                public int consumeScore;

                public static class ScoreRecordListEntity {
                    public String createTime;
                    /**
                     * months and createTime are Strings, so sorting or grouping on them compares
                     * text unless they are parsed first.
                     */
                    public String months;
                    public int userID;
                    public int scoreFlowType; //积分流水类型(0.获得积分 2.消费积分)
                    public int score; //积分流水（当积分流水类型为获得积分时，数据库为正数，为消费时，数据库为负数）
                    public String scoreFlowSource; //积分流水来源
                    public int scoreFlowID;
                }
            }

            public int startOfPage;
            public int pageSize;
            public int pageNo;
            public int pageTotal;
            public int dataTotal;
            public int pageNumStart;
            public int pageNumEnd;
            public boolean nextPage;
            public int showPageNum;
            public boolean prevPage;
        }
    }
}
