/*
 * Describes the paged knowledge-base listing call. The class binds a request body type and a
 * response type to the volley-package Net base, and hands it the relative path
 * "/knowledgebase/select" with method "get". A caller builds CommonProblemReq with a page number.
 * The reply is read into CommonProblemRes, whose data block holds paging counters and a list of
 * entries.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemRequest extends Net<CommonProblemRequest.CommonProblemReq, CommonProblemRequest.CommonProblemRes> {

    public CommonProblemRequest() {
        // Only a relative path is passed here, with no host or Context; the queue-package requests
        // in this package build Config.HOST + path in their constructors instead.
        super("/knowledgebase/select", "get");
    }



    public static class CommonProblemReq extends CommonResponse implements INoProguard {
        /**
         * 知识库分类
         */
        public int knowledgeType = 11;
        /**
         * A page size of 20 and knowledgeType 11 are the same values CommonProblemSearchRequest
         * writes into its query string, so changing one without the other makes listing and search
         * pages differ.
         */
        public int numPerPage = 20;
        public int pageNum;

        /**
         * pageNum has no default, so each page is asked for through this constructor; the value is
         * stored as given, so the caller must supply whatever page base the server expects.
         */
        public CommonProblemReq(int pageNum) {
            this.pageNum = pageNum;
        }
    }


    public static class CommonProblemRes extends CommonResponse implements INoProguard{


        public String message;

        public DataEntity data;

        public static class DataEntity {
            public int pageNo;
            public int pageSize;
            public int pageTotal;
            public int dataTotal;
            public int showPageNum;
            public int pageNumStart;
            public int pageNumEnd;
            public int startOfPage;
            public boolean nextPage;
            public boolean prevPage;

            public List<PageDataEntity> pageData;

            public static class PageDataEntity {
                public String knowledgeID;
                public String createTime;
                public long lastModifyTime;
                public int createPersonID;
                public String lastModifyPersonID;
                public int knowledgeType;
                public int status;
                public String knowledgeTitle;
                public String knowledgeContent;
                public String remark;
                public int pageNum;
                public int numPerPage;
                public String thumbnail;
                public int isTop;
                public String knowledgeTypeName;

            }
        }
    }
}
