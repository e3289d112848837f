/*
 * Posts a new inquiry to Config.HOST plus /inquiry/addInquiry with a non-null Context. Req carries
 * problemTypeId, userId, type and payPrice as ints, plus a title and a token. Res returns data and
 * datahot as ints, whereas several sibling responses declare datahot as a String.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class AdvisoryConsumeScroceRequest extends Net<AdvisoryConsumeScroceRequest.Req, AdvisoryConsumeScroceRequest.Res> {

    public AdvisoryConsumeScroceRequest(@NonNull Context context) {
        super(context, Config.HOST + "/inquiry/addInquiry","post");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public int problemTypeId;
        public int userId;
        public int type;
        public int payPrice;
        public String title;
        public String token;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public int data;
        public int datahot;
        public String message;
    }
}
