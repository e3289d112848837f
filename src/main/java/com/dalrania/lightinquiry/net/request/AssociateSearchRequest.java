/*
 * Fetches search entries with a "get" to /questionSearch/associateSearch through the volley Net,
 * sending the typed questionContent. Each returned DataEntity pairs a contentID with a
 * questionContent string.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class AssociateSearchRequest extends Net<AssociateSearchRequest.Req,AssociateSearchRequest.Res>{
    public AssociateSearchRequest(){
        super("/questionSearch/associateSearch","get");
    }

    public static class Req implements INoProguard{
        public String questionContent;

        public Req(String questionContent) {
            this.questionContent = questionContent;
        }
    }

    public static class Res extends CommonResponse implements INoProguard{
        public List<DataEntity> data;
        public String message;
        public static class DataEntity {
            /**
             * contentID has the same name and int type as the field that CalSearchRequest posts to
             * /questionSearch/increaseAssociateCount.
             */
            public int contentID;
            public String questionContent;
        }
    }
}
