/*
 * Declares the report-a-question endpoint: a POST to Config.HOST plus the path, sending questionID
 * and userID and reading a message from the reply.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * @Description：举报问题接口
 */
public class reportAskDetailRequest extends Net<reportAskDetailRequest.Req, reportAskDetailRequest.Res> {

    public reportAskDetailRequest() {
        // Built without a Context, so the base Net binds to the application instance instead of an
        // Activity.
        super(Config.HOST + "/question/reportQuestion", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String questionID;
        public String userID;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
    }
}
