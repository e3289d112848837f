/*
 * Asks for a user's unread system-message count with a GET to Config.HOST plus
 * /systemMessage/getNotReadCount. The user ID is appended to the URL, leaving Req empty. Res
 * returns data, datahot and message as strings.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class UnReadSystemMessageRequest extends Net<UnReadSystemMessageRequest.Req, UnReadSystemMessageRequest.Res> {

    public UnReadSystemMessageRequest(Context ctx,String userId) {
        // Plain string concatenation, so a userId of "7" yields "...getNotReadCount?userId=7", and
        // a null yields "userId=null".
        super(ctx, Config.HOST + "/systemMessage/getNotReadCount?userId="+userId, "get");
    }

    public static class Req extends CommonResponse implements INoProguard{


    }

    public static class Res extends CommonResponse implements INoProguard{

        public String data;

        public String datahot;
        public String message;

    }
}
