/*
 * Asks /questionSearch/correlationQuestion for questions related to a given text, sending the text
 * with fixed paging in Req and reading the matches into Res. Unlike the paged replies in this
 * package, data here is a plain list with no page counters.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 相关问题
 * PATH: /questionSearch/correlationQuestion        TYPE:  GET
 */

public class MoreQuestionListRequest extends Net<MoreQuestionListRequest.Req, MoreQuestionListRequest.Res> {
    public MoreQuestionListRequest() {
        super("/questionSearch/correlationQuestion", "get");
    }

    public static class Req implements INoProguard {
        /**
         * The constructor sets only the text, so pageNum 1 with 5 per page asks for just the first
         * five matches unless the fields are changed.
         */
        public int pageNum = 1;
        public int numPerPage = 5;
        public String questionContent;

        public Req(String question) {
            this.questionContent = question;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public List<DataEntity> data;

        public static class DataEntity {
            public String questionContent;
            public String questionCreateTime;
            public int questionUserID;
            public int questionType;
            /**
             * questionAnswerCount and questionID arrive as strings, not ints, so any numeric use
             * needs parsing.
             */
            public String questionAnswerCount;
            public String questionID;
        }
    }
}
