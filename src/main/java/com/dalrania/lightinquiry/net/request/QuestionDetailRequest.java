/*
 * Fetches one knowledge-base entry by ID with a GET to /knowledgebase/selectById, putting the ID
 * in the URL so Req stays empty. Res.data holds only a title and a URL string.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

/**
 * 点击问题的详情
 *
 * type: get
 */
public class QuestionDetailRequest extends Net<QuestionDetailRequest.Req, QuestionDetailRequest.Res> {
    public QuestionDetailRequest(@NonNull Context context, @NonNull String id) {
        // Example: id "9" gives Config.HOST + "/knowledgebase/selectById?id=9"; the ID is appended
        // as given.
        super(context, Config.HOST + "/knowledgebase/selectById?id="+id, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;


        public static class DataEntity {
            public String knowledgeTitle;
            public String knowledgeUrl;
        }
    }
}
