/*
 * Sends a POST to /userMessage/answerMeRead carrying a user ID and a question ID. The body type is
 * the class named Res and the reply type is Rep, the reverse of the naming used elsewhere in this
 * package. Rep's data is a single int.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class OneAnswerMeReadRequest extends Net<OneAnswerMeReadRequest.Res, OneAnswerMeReadRequest.Rep> {

    public OneAnswerMeReadRequest() {
        super("/userMessage/answerMeRead", "post");
    }

    public static class Res implements INoProguard{
        public Res(String userID, String questionID) {
            this.userID = userID;
            this.questionID = questionID;
        }

        public String userID;
        public String questionID;

    }

    public static class Rep extends CommonResponse implements INoProguard{
        public String message;
        public int data;
    }
}
