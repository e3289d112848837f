/*
 * Sends a GET to /answer/getAnswerNoReadCount with the int user id in the query string; for
 * example, userId 42 gives ?userID=42.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * RequestBean holds the answerCount shape but is passed as the first type argument, with String as
 * the second.
 */
public class GetAskCountRequest extends Net<GetAskCountRequest.RequestBean,String> {
    public GetAskCountRequest(int userId) {
        super("/answer/getAnswerNoReadCount?userID="+userId,"get");
    }

    public static class RequestBean extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;

        public static class DataEntity {
            public int answerCount;
        }
    }
}
