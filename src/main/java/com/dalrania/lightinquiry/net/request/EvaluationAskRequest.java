/*
 * Sends an inquiry id, expert id, user id and score to "/expertScore/addExpertScore" through the
 * queue-package Net and reads an int data value back.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * 评价问答
 */
public class EvaluationAskRequest extends Net<EvaluationAskRequest.Req, EvaluationAskRequest.Res> {

    public EvaluationAskRequest(Context ctx) {
        super(ctx, Config.HOST + "/expertScore/addExpertScore");
    }


    /**
     * Req has no constructor, so all four ints start at 0 and each must be assigned before the
     * request is sent.
     */
    public static class Req extends CommonResponse implements INoProguard {
        public int inquiryId;
        public int expertId;
        public int userId;
        public int score;


    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message :
         * data : 1
         */

        public String message;
        public String datahot;
        public int data;
    }
}
