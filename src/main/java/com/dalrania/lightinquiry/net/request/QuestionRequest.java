/*
 * Loads the knowledge-base list for type 3 with a GET built from the class's own static HOST
 * rather than Config.HOST. HOST is read when the constructor runs, so changing it affects only
 * requests created afterwards. Req is empty; Res holds datahot, paging counters and a list of
 * entries with title, content, timestamps and string flags.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * get  查询百科列表
 */
public class QuestionRequest extends Net<QuestionRequest.QuestionReq, QuestionRequest.QuestionRes> {
    /** The knowledge-base server; a setting (the tests, the start runner) may point it at another server. */
    public static String HOST = "http://192.168.1.86:8080/";

    public QuestionRequest(@NonNull Context context) {
        // HOST ends in '/', so the path is joined without a leading slash; a replacement HOST
        // lacking the trailing slash would run straight into "knowledgebase". The typeId of 3 is
        // fixed here.
        super(context, HOST + "knowledgebase/select?typeId=3", "get");
    }

    public static class QuestionReq extends CommonResponse implements INoProguard {
    }

    public static class QuestionRes extends CommonResponse implements INoProguard {
        public String message;

        //top 是否有置顶
        public String datahot;

        public DataEntity data;


        /**
         * Inner rather than static classes, so building one in Java code needs an enclosing
         * QuestionRes or DataEntity instance.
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
                public String title;
                /**
                 * createTime and modifyTime are millisecond times, longs as in RollImageRequest.
                 */
                public long createTime;
                public String top;//（top 值为0 ，不置顶，1 置顶）
                public String id;
                public String headImg;
                public String modifyPerson;
                public String typeId;
                public String content;
                public long modifyTime;
                public String status;//(参数为0或者1)
                public String problemType;
                public String subtitle;
                public String createPerson;
                public String typeName;
            }
        }
    }
}
