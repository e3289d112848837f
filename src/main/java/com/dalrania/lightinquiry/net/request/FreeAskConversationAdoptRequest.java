/*
 * Fetches /assess/getAssessExpertContent with a GET through the volley-package Net, sending an
 * empty Req. Res nests a list of levels, each with its own list of texts, and every level and text
 * carries a checked flag beside its int id. These ids share names with the string levelID and
 * textIDs fields of FreeAskAddAdoptRequest.Req.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class FreeAskConversationAdoptRequest extends Net<FreeAskConversationAdoptRequest.Req, FreeAskConversationAdoptRequest.Res> {
    public FreeAskConversationAdoptRequest() {
        super("/assess/getAssessExpertContent", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {


    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public List<DataEntity> data;

        public static class DataEntity {
            public String levelDepict;
            public int levelID;
            public boolean checked;
            public List<AssessTextEntity> assessText;

            public static class AssessTextEntity {
                public String textDepict;
                public int textID;
                public boolean checked;
            }
        }
    }

    /**
     * Status codes 1 to 3 and detail codes 1 to 5 are compile-time constants, so callers can use
     * them as switch case labels.
     */
    public static final int STATUS_HIGH = 1;
    public static final int STATUS_MEDIUM = 2;
    public static final int STATUS_LOW = 3;

    public static final int DETAIL_1 = 1;
    public static final int DETAIL_2 = 2;
    public static final int DETAIL_3 = 3;
    public static final int DETAIL_4 = 4;
    public static final int DETAIL_5 = 5;
}
