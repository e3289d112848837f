/*
 * Posts a question-collect action to Config.HOST plus /userCollect/questionCollect without a
 * Context. Req names the question, its numeric questionType, a String type and the user; Res holds
 * only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class AddCollectAskDetailRequest extends Net<AddCollectAskDetailRequest.Req, AddCollectAskDetailRequest.Res>{
    public AddCollectAskDetailRequest(){
        super(Config.HOST + "/userCollect/questionCollect","post");
    }
    public static class Res extends CommonResponse implements INoProguard {
        public String message;
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String questionID;
        public int questionType;
        /**
         * type is a String and is sent separately from the int questionType.
         */
        public String type;
        public String userID;
    }
}
