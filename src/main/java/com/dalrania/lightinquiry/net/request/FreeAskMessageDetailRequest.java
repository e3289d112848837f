/*
 * Issues a GET to freeInquiry/queryFreeInquiryDetail on the queue-based Net, with the inquiry id
 * and user id placed in the query string, so Req carries nothing. Res returns one paged block
 * whose pageData holds a list of PageDataEntity rows.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class FreeAskMessageDetailRequest extends Net<FreeAskMessageDetailRequest.Req,FreeAskMessageDetailRequest.Res> {
    public FreeAskMessageDetailRequest(Context context, int inquiryId,int userId) {
        // With inquiryId 5 and userId 9 the URL becomes Config.HOST +
        // /freeInquiry/queryFreeInquiryDetail?id=5&userId=9; the query parameter is named id even
        // though the argument is inquiryId.
        super(context, Config.HOST+"/freeInquiry/queryFreeInquiryDetail?id="+inquiryId+"&userId="+userId, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }


    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;
        /**
         * DataEntity and PageDataEntity are non-static inner classes, so each instance keeps a
         * reference to its enclosing object and needs one to be created.
         */
        public  class DataEntity {
            public int dataTotal ;
            public int pageNo ;
            public int pageSize ;
            public int pageTotal ;
            public boolean prevPage ;
            public int startOfPage ;
            public boolean nextPage ;
            public  List<PageDataEntity> pageData;

            public  class PageDataEntity {
                public String expertNickName ;
                public String expertId ;
                public String expertType ;
                public String userNickName ;
                public int freeChatId ;
                public int inquiryId ;
                public int userId ;
                public String content ;
                public String createTime ;
                public String tag ;
                public String carBrandName ;
                public int status ;
                public int authentication ;
                public int canAddAsk;
                public int canAdopted;
                public int adopted;
                public int itemType;

                public  List<String> imgsPathList ;
                public String avatar;

            }
        }
    }
}
