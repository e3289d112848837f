/*
 * Loads one page of knowledge-base entries from /knowledgebase/select with "get" through the Net
 * superclass. Field initialisers in MaintenanceReq fix the page size and type, so callers supply
 * only the page number. MaintenanceRes returns a page envelope whose pageData holds PageDataEntity
 * entries with title, content, type, timestamps and top flag.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class MaintenanceRequest extends Net<MaintenanceRequest.MaintenanceReq, MaintenanceRequest.MaintenanceRes> {
    public MaintenanceRequest() {
        super("/knowledgebase/select", "get");
    }

    public static class MaintenanceReq extends CommonResponse implements INoProguard {

        public int numPerPage = 20;
        public int pageNum;
        /**
         * MaintenanceSearchRequest writes the same knowledgeType=12 and numPerPage=20 into its
         * query string, so changing either value here leaves the search list out of step.
         */
        public int knowledgeType = 12;

        /**
         * The initialisers run before this body, so numPerPage already holds 20 and knowledgeType
         * holds 12 when pageNum is set. A caller can still overwrite either field afterwards.
         */
        public MaintenanceReq(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class MaintenanceRes extends CommonResponse implements INoProguard {

        public String message;
        public DataEntity data;

        public static class DataEntity {
            public int pageNo;
            public boolean prevPage;
            public boolean nextPage;
            public int pageSize;
            public int startOfPage;
            public int pageTotal;
            public int pageNumEnd;
            public int pageNumStart;
            public int dataTotal;
            public int showPageNum;
            public List<PageDataEntity> pageData;

            public static class PageDataEntity {

                public int status;
                public String knowledgeID;
                public String knowledgeTitle;
                public int knowledgeType;
                public String knowledgeContent;
                public String createTime;
                public int createPersonID;
                public String lastModifyPersonID;
                public long lastModifyTime;
                public int isTop;
                public String knowledgeTypeName;
                public String thumbnail;
                public String remark;
                public int pageNum;
                public int numPerPage;
            }
        }
    }
}
