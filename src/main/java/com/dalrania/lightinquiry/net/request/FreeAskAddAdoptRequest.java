/*
 * Describes a POST to /question/adoptQuestionAndAssess through the volley-package Net, which takes
 * a host-relative path and a method name rather than a Context and a full URL. Req bundles five
 * ids, all strings, which its constructor sets together. Res types data as Object, so callers must
 * cast or inspect it before use.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class FreeAskAddAdoptRequest extends Net<FreeAskAddAdoptRequest.Req,FreeAskAddAdoptRequest.Res> {
    public FreeAskAddAdoptRequest() {
        super("/question/adoptQuestionAndAssess", "post");
    }


    public static class Res extends CommonResponse implements INoProguard {
        public Object data;
        public String message;
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String expertID;
        public String levelID;
        public String questionID;
        public String textIDs;
        public String userID;

        public Req(String expertID, String levelID, String questionID, String textIDs, String userID) {
            this.expertID = expertID;
            this.levelID = levelID;
            this.questionID = questionID;
            this.textIDs = textIDs;
            this.userID = userID;
        }
    }
}
