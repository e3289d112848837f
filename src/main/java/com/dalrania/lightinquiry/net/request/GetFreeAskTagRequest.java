/*
 * Loads the tag list as tagID and tagName pairs with a GET to tag/getAll. The constructor hands
 * the queue-based Net the full Config.HOST URL and the method, but no Context.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class GetFreeAskTagRequest extends Net<GetFreeAskTagRequest.Req,GetFreeAskTagRequest.Res> {
    public GetFreeAskTagRequest() {
        super(Config.HOST+"//tag/getAll", "get");
    }

    /**
     * Req is empty because the call sends no parameters.
     */
    public static class Req extends CommonResponse implements INoProguard {

    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public List<DataEntity> data;

        public static class DataEntity {
            public int tagID;
            public String tagName;
        }
    }
}
