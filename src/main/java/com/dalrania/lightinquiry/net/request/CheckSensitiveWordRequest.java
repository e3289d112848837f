/*
 * POSTs a piece of text to the sensitive-word check endpoint. Req holds the content. Res holds
 * only a message, which in the sample names the matched word.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class CheckSensitiveWordRequest extends Net<CheckSensitiveWordRequest.Req, CheckSensitiveWordRequest.Res> {

    public CheckSensitiveWordRequest() {
        super("/doc/isExistSensitive", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * content : 你很牛332b
         */

        public String content;

        /**
         * The only constructor, so each Req carries the text to check.
         */
        public Req(String content) {
            this.content = content;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 包含敏感词汇:33
         */
        public String message;
    }
}
