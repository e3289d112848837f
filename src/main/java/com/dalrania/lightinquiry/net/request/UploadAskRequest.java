/*
 * Describes a request to Config.HOST plus /question/addQuestion_1_4_3 that submits a question. Req
 * carries title, tag, image, award score, user and city, all as strings. Res returns an int data
 * value and a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * 上传问题
 */
public class UploadAskRequest extends Net<UploadAskRequest.Req, UploadAskRequest.Res> {

    public UploadAskRequest() {
        // No verb argument is passed, so the one-argument Net constructor decides the method.
        super(Config.HOST + "/question/addQuestion_1_4_3");
    }

    /**
     * Has no constructor, so every field starts null until assigned. awardScore is a String, so a
     * score of 10 is sent as "10".
     */
    public static class Req extends CommonResponse implements INoProguard {

        public String questionTitle;
        public String tagId;
        public String image;
        public String awardScore;
        public String userId;
        public String questionCity;

    }

    public static class Res extends CommonResponse implements INoProguard {


        public int data;
        public String message;

    }
}
