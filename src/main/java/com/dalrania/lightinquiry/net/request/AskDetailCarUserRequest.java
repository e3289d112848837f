/*
 * Fetches one question's interaction detail with a "get" to /userAnswer/getCheYouDongDetails
 * through the volley Net. The reply is parsed into the shared InteractionDetailResponse rather
 * than a nested Res.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.retrofit.response.question.InteractionDetailResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class AskDetailCarUserRequest extends Net<AskDetailCarUserRequest.Req, InteractionDetailResponse> {
    public AskDetailCarUserRequest() {
        super("/userAnswer/getCheYouDongDetails", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public int userID;
        public int questionID;

        /**
         * The constructor takes questionID before userID, and both are ints, so swapped arguments
         * still compile.
         */
        public Req(int questionID, int userID) {
            this.userID = userID;
            this.questionID = questionID;
        }
    }
}
