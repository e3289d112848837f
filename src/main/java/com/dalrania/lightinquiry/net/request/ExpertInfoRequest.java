/*
 * Fetches an expert's profile from "/expertInfo/getExpertDatum" with method "get" through the
 * volley-package Net. The request carries the expert ID as a String, and the reply's data block
 * holds the profile fields.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 专家个人资料
 */
public class ExpertInfoRequest extends Net<ExpertInfoRequest.Req, ExpertInfoRequest.Res> {


    public ExpertInfoRequest() {
        super("/expertInfo/getExpertDatum", "get");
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

        /**
         * Has the same fields as ExpertDatumRequest_v1_6's DataEntity, minus applaudCount and
         * applaudAnswerList, so use that class where the applaud data is needed.
         */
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


        }
    }
}
