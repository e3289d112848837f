/*
 * Asks for a user's unread free-chat count with a GET to Config.HOST plus
 * /unreadFreeChat/queryCountUnreadFreeChat. The user ID is appended to the URL, so Req stays
 * empty. Res returns data, datahot and message all as strings.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class UnReadFreeAskRequest extends Net<UnReadFreeAskRequest.Req, UnReadFreeAskRequest.Res> {


    public UnReadFreeAskRequest(Context ctx, String userId) {
        // The userId is concatenated without encoding. A null userId becomes the text "null" in
        // the query string.
        super(ctx, Config.HOST + "/unreadFreeChat/queryCountUnreadFreeChat?userId=" + userId, "get");

    }

    /**
     * Empty because the only parameter is already in the URL.
     */
    public static class Req extends CommonResponse implements INoProguard {


    }

    public static class Res extends CommonResponse implements INoProguard {

        public String data;

        public String datahot;
        public String message;

    }
}
