/*
 * Searches knowledge-base entries by title, one page at a time. The constructor builds the whole
 * query on Config.HOST + /knowledgebase/select, with type and page size fixed at 12 and 20, and
 * passes it with a Context and "get" to the queue-package Net. MaintenanceSearchReq is therefore
 * empty. MaintenanceSearchRes repeats the page envelope and entry fields of MaintenanceRequest as
 * separate types.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;
import java.util.List;

public class MaintenanceSearchRequest extends Net<MaintenanceSearchRequest.MaintenanceSearchReq, MaintenanceSearchRequest.MaintenanceSearchRes> {
    public MaintenanceSearchRequest(@NonNull Context context, String title, @NonNull String pageNum) {
        // Only the title is URL-encoded, using the platform default charset, and pageNum is
        // appended as given. For title "pump" and pageNum "1", the query reads
        // knowledgeType=12&knowledgeTitle=pump&pageNum=1&numPerPage=20.
        super(context, Config.HOST + "/knowledgebase/select?knowledgeType=12&knowledgeTitle=" + URLEncoder.encode(title) + "&pageNum=" + pageNum + "&numPerPage=20", "get");
    }

    public static class MaintenanceSearchReq extends CommonResponse implements INoProguard {

    }

    public static class MaintenanceSearchRes extends CommonResponse implements INoProguard {

        public String message;
        public DataEntity data;

        /**
         * pageNumStart, pageNumEnd and showPageNum appear here and in MaintenanceRequest, but not
         * in the free-inquiry page envelopes.
         */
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
