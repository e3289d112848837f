/*
 * Fetches one page of an expert's answered questions from the "_1_6" endpoint with method "get"
 * through the volley-package Net. A caller builds Req with the expert ID and paging values. The
 * reply's data block pairs the paging counters with a list in which each entry carries both a
 * question and its answer.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 专家已回答的问答版本
 */
public class ExpertAnswerRequest extends Net<ExpertAnswerRequest.Req, ExpertAnswerRequest.Res> {


    public ExpertAnswerRequest() {
        super("/expertInfo/getExpertAnswerQuestion_1_6", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * expertID : 2
         * numPerPage : 10
         * pageNum : 1
         * seeType : 0
         */

        public String expertID;
        public int numPerPage;
        public int pageNum;
        public int seeType;

        /**
         * Argument order is expertID, numPerPage, pageNum, seeType. With the sample values in the
         * field comment this becomes new Req("2", 10, 1, 0), and the three ints are easy to swap.
         */
        public Req(String expertID, int numPerPage, int pageNum, int seeType) {
            this.expertID = expertID;
            this.numPerPage = numPerPage;
            this.pageNum = pageNum;
            this.seeType = seeType;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;

        public static class DataEntity {
            public int pageNo;
            public int pageSize;
            public int pageTotal;
            public int dataTotal;
            public int showPageNum;
            public int pageNumStart;
            public int pageNumEnd;
            public int startOfPage;
            public boolean nextPage;
            public boolean prevPage;

            public List<PageDataEntity> pageData;

            /**
             * questionID, answerID and expertID are ints here, while Req's expertID is a String.
             */
            public static class PageDataEntity {
                public int questionID;
                public String questionContent;
                public String questionImage;
                public int questionStatus;
                public String createTime;
                public int userID;
                public int answerID;
                public String answerContent;
                public String imageUrl;
                public String answerTime;
                public int awardScore;
                public int expertID;
                public int isReport;
            }
        }
    }
}
