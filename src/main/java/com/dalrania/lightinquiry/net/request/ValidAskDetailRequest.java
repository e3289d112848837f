package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * Describes a GET call to /question/getQuestionMoreInfo for one question seen by one user. Req
 * sends the question and user IDs as strings. Res returns the user's score and a collect flag as
 * ints.
 */
public class ValidAskDetailRequest extends Net<ValidAskDetailRequest.Req, ValidAskDetailRequest.Res> {

    public ValidAskDetailRequest() {
        super("/question/getQuestionMoreInfo", "get");
    }


    public static class Req extends CommonResponse implements INoProguard {
        public String questionID;
        public String userID;

        /**
         * The question ID comes first and the user ID second. Both are Strings, so swapped
         * arguments still compile.
         */
        public Req(String questionID, String userID) {
            this.questionID = questionID;
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public DataEntity data;
        public String message;

        /**
         * Both values are ints that default to 0. isCollect is an int, not a boolean.
         */
        public static class DataEntity {
            public int userScore;
            public int isCollect;
        }
    }
}
