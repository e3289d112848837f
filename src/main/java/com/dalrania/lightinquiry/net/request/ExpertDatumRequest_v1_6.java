/*
 * Fetches an expert's profile from "/expertInfo/getExpertDatum_1_6" with method "get" through the
 * volley-package Net. The reply's DataEntity repeats ExpertInfoRequest's profile fields and adds
 * an applaud count and a list of applauded answers.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 专家个人资料(版本1.6)
 */
public class ExpertDatumRequest_v1_6 extends Net<ExpertDatumRequest_v1_6.Req, ExpertDatumRequest_v1_6.Res> {


    public ExpertDatumRequest_v1_6() {
        super("/expertInfo/getExpertDatum_1_6", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        /**
         * expertID : 2
         */

        public String expertID;

        public Req(String expertID) {
            this.expertID = expertID;


        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;

        public static class DataEntity {
            public int expertID;
            public String expertName;
            public String headImgUrl;
            public String duty;
            public String expertIntro;
            public int sex;
            public int answerCount;
            public String carBrandTags;
            public String domainTags;
            public String fercent;

            /**
             * applaudCount is an int here but a String in each ApplaudAnswerListEntity, so the
             * total and the per-answer counts need different handling.
             */
            public int applaudCount;

            public List<ApplaudAnswerListEntity> applaudAnswerList;

            /**
             * Question, user and answer ids are ints in each entry, while the expert ID passed in
             * Req is a String.
             */
            public static class ApplaudAnswerListEntity {
                public int questionID;
                public int questionUserID;
                public String questionContent;
                public String questionImage;
                public String answerContent;
                public String answerImageUrl;
                public int questionStatus;
                public int answerExpertID;
                public int answerID;
                public String applaudCount;
                public int isReport;

            }
        }
    }
}
