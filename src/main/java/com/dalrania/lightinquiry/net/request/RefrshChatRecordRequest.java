/*
 * Pages through the chat records of one inquiry with a GET that carries the user ID, inquiry ID,
 * page number and page size in the URL, so Req is empty. Res.data holds paging counters and an
 * ArrayList of records, each with content, an author marker, sender fields and a long createTime.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.ArrayList;

/**
 *  /chatRecord/pageQueryChatRecord （分页查询聊天记录）
 * get 获得聊天记录
 */
public class RefrshChatRecordRequest extends Net<RefrshChatRecordRequest.Req, RefrshChatRecordRequest.Res> {
    public RefrshChatRecordRequest(Context context,int userId,int inquiryId,int pageNum,int numPerPage) {
        // Example: userId 4, inquiryId 11, pageNum 2 and numPerPage 20 give Config.HOST +
        // "/chatRecord/pageQueryChatRecord?userId=4&inquiryId=11&pageNum=2&numPerPage=20".
        super(context,Config.HOST + "/chatRecord/pageQueryChatRecord?userId="+userId+"&inquiryId="+inquiryId+"&pageNum="+pageNum+"&numPerPage="+numPerPage, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;
        //top 是否有置顶
        public String datahot;

        public class DataEntity {
            public int pageSize;
            public int dataTotal;
            /**
             * pageData is declared as ArrayList rather than List, so it can be passed straight to
             * code that requires an ArrayList.
             */
            public ArrayList<PageDataEntity> pageData;
            public int pageNo;
            public int startOfPage;
            public int pageTotal;
            public boolean nextPage;
            public boolean prevPage;

            public class PageDataEntity {
                public String status;
                public String problemTypeId;
                public String userPhone;
                public String expertId;
                public String userId;
                public int id;
                public int authors;//1 用户发言，专家发言
                public long createTime;
                public String inquiryId;
                public String content;
                public String userName;//length 不为0  为图片，为0 为文本
            }
        }
    }
}
