/*
 * Describes a request to Config.HOST plus /answer/updateSupplyQuestion. Req carries an answer ID
 * and new answer content as strings, and Res returns a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class UpdateAskRequest extends Net<UpdateAskRequest.Req, UpdateAskRequest.Res> {

    public UpdateAskRequest() {
        // No verb argument is passed, so the one-argument Net constructor picks the method.
        super(Config.HOST + "/answer/updateSupplyQuestion");
    }

    /**
     * Has no constructor, so both fields start null until the caller assigns them.
     */
    public static class Req extends CommonResponse implements INoProguard {

        public String answerID;
        public String answerContent;

    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

    }
}
