/*
 * Builds a title search over the same knowledge-base endpoint as CommonProblemRequest, but through
 * the queue-package Net, which takes a Context and a full URL. All query parameters are put into
 * the URL in the constructor, so CommonProblemSearchReq carries no fields. The reply is read into
 * CommonProblemSearchRes, which is shaped like the listing response.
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

public class CommonProblemSearchRequest extends Net<CommonProblemSearchRequest.CommonProblemSearchReq, CommonProblemSearchRequest.CommonProblemSearchRes> {


    /**
     * Example: title "a b" and pageNum "2" give Config.HOST +
     * "/knowledgebase/select?knowledgeType=11&knowledgeTitle=a+b&pageNum=2&numPerPage=20". Only
     * the title goes through URLEncoder; pageNum is appended as given.
     */
    public CommonProblemSearchRequest(@NonNull Context ctx, String title, @NonNull String pageNum) {
        super(ctx, Config.HOST + "/knowledgebase/select?knowledgeType=11&knowledgeTitle=" + URLEncoder.encode(title) + "&pageNum="+pageNum+"&numPerPage=20", "get");
    }

    public static class CommonProblemSearchReq extends CommonResponse implements INoProguard {

    }

    public static class CommonProblemSearchRes extends CommonResponse implements INoProguard {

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
                /**
                 * Unlike CommonProblemRes, lastModifyTime, createPersonID, lastModifyPersonID and
                 * remark are typed Object here, so code reading them must cast or convert rather
                 * than share handling with the listing entity.
                 */
                public Object lastModifyTime;
                public Object createPersonID;
                public Object lastModifyPersonID;
                public int knowledgeType;
                public int status;
                public String knowledgeTitle;
                public String knowledgeContent;
                public Object remark;
                public int pageNum;
                public int numPerPage;
                public String thumbnail;
                public int isTop;
                public String knowledgeTypeName;


            }
        }
    }
}
