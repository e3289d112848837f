/*
 * Loads one page of a user's inquiry list with a GET whose user ID, page number and page size are
 * all built into the URL, so Req stays empty. This Net variant also takes an Android Context. Res
 * holds datahot, paging counters and a list of inquiry entries.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * get 问题列表
 */
public class OrderAskListRequest extends Net<OrderAskListRequest.Req, OrderAskListRequest.Res> {
    public OrderAskListRequest(Context context,int userId,int pageNum,int numPerPage) {
        // Example: userId 7, pageNum 1 and numPerPage 10 give Config.HOST +
        // "/inquiry/select?userId=7&pageNum=1&numPerPage=10".
        super(context,Config.HOST + "/inquiry/select?userId="+userId+"&pageNum="+pageNum+"&numPerPage="+numPerPage, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;
        //top 是否有置顶
        public String datahot;

        /**
         * DataEntity and PageDataEntity are inner classes, not static ones, so creating one
         * directly in Java code needs an enclosing instance.
         */
        public class DataEntity {
            public int pageSize;
            public int dataTotal;
            public List<PageDataEntity> pageData;
            public int pageNo;
            public int startOfPage;
            public int pageTotal;
            public boolean nextPage;
            public boolean prevPage;

            public class PageDataEntity {
                public int id;
                public int userId;
                /**
                 * createTime is a long here, unlike the string timestamps in the question replies.
                 */
                public long createTime;
                public int expertId;
                public String title;
                public int payPrice;
                public int problemTypeId;
                public String token;
                public int status;
                public int type;
            }
        }
    }
}
