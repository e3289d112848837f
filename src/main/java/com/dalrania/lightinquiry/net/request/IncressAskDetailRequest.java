/*
 * Raises the award score on a question. The constructor passes the full address Config.HOST +
 * /question/raiseAwardScore and "post" to the queue-package Net, without a Context. Req carries
 * the user id, the question id and the award amount, and Res holds only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * @Description：问诊记录加悬赏分接口
 */
public class IncressAskDetailRequest extends Net<IncressAskDetailRequest.Req,IncressAskDetailRequest.Res> {

    public IncressAskDetailRequest() {
        super(Config.HOST + "/question/raiseAwardScore", "post");
    }

    /**
     * Req declares no constructor, so callers create it empty and then assign its three public
     * fields.
     */
    public static class Req extends CommonResponse implements INoProguard {
        public String userID;
        public String  questionID;
        public int awardScore;

    }

    public static class Res extends CommonResponse implements INoProguard {
       public String message;



    }
}
