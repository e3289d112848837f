/*
 * Searches questions by title with a GET whose every parameter sits in the URL, so RequestBean is
 * empty. ResponseBean carries paging counters and the matched entries. The two constructors differ
 * only in the brand filter: one fixes carBrandId at 0, the other takes it as a string.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;
import java.util.List;

/**
 * 百科搜索
 */
public class QuestionSearchRequest extends Net<QuestionSearchRequest.RequestBean, QuestionSearchRequest.ResponseBean> {
    public QuestionSearchRequest(Context context, String title, int pageNum, int numPerPage,String userID) {
        // The title goes through URLEncoder.encode, so "brake noise" becomes "brake+noise", while
        // userID is appended as it stands. A null title fails inside encode instead of being sent.
        super(context,
                Config.HOST + "/question/queryQuestionByTitle?title=" + URLEncoder.encode(title) + "&carBrandId=0&pageNum=" + pageNum + "&numPerPage=" + numPerPage+"&userID="+userID,
                "get");
    }

    /**
     * carBrandId comes before title, and both are Strings, so a swapped call still compiles.
     * Example: "5", "abs", 1, 10, "3" give
     * "?title=abs&carBrandId=5&pageNum=1&numPerPage=10&userID=3".
     */
    public QuestionSearchRequest(Context context,String carBrandId, String title, int pageNum, int numPerPage,String userID) {
        super(context,
                Config.HOST + "/question/queryQuestionByTitle?title=" + URLEncoder.encode(title) + "&carBrandId="+carBrandId+"&pageNum=" + pageNum + "&numPerPage=" + numPerPage+"&userID="+userID,
                "get");
    }

    public static class RequestBean extends CommonResponse implements INoProguard {
    }

    public static class ResponseBean extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;

        public static class DataEntity {
            public List<PageDataEntity> pageData;
            public int pageTotal;
            public int pageNo;
            public int pageSize;
            public int dataTotal;
            public int startOfPage;
            public boolean nextPage;
            public boolean prevPage;
            public int pageNumStart;
            public int pageNumEnd;
            public int showPageNum;

            public static class PageDataEntity {
                public int questionID;
                public String questionTitle;
                public String tagID;
                public String stdName;
                public String createTime;
                public int userID;
                public String nickName;
            }
        }
    }
}
