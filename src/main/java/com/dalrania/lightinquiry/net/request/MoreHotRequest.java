/*
 * Loads one page of the hot-question list. The constructor appends a fixed page size of 20 and the
 * given page number to Config.HOST + /question/getMoreHotQuestion, then passes it with "get" to
 * the queue-package Net, without a Context. Req is empty. Res returns a page envelope whose
 * pageData holds PageDataEntity items with question id, title, nickname, avatar URL, message count
 * and status.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * 更多热门-查看所有热门问题列表
 */
public class MoreHotRequest extends Net<MoreHotRequest.Req, MoreHotRequest.Res> {

    public MoreHotRequest(int currentPage) {
        // currentPage 3 yields an address ending in getMoreHotQuestion?numPerPage=20&pageNum=3,
        // and callers have no way to change the page size.
        super(Config.HOST + "/question/getMoreHotQuestion?numPerPage=20&pageNum=" + currentPage, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;

        public static class DataEntity {
            public int pageNo;
            public boolean prevPage;
            public boolean nextPage;
            public int pageSize;
            public int startOfPage;
            public int pageTotal;
            public int dataTotal;
            public int showPageNum;
            public int pageNumStart;
            public int pageNumEnd;

            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                public int questionID;
                public String questionTitle;
                public String createTime;
                public String avatarUrl;
                public String tagID;
                public String stdName;
                public String nickName;
                public int msgCount;
                public int gender;
                public int questionStatus;
            }
        }


    }
}
