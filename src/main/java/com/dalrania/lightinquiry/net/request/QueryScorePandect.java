/*
 * Requests a user's score summary with a GET to /scoreRecord/queryScorePandect. The body class Res
 * carries only userID, and the reply class Rep returns three int totals in data. The path has no
 * host part.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * PATH: /scoreRecord/queryScorePandect
 * TYPE:  GET
 * 查询用户积分总览
 */

public class QueryScorePandect extends Net<QueryScorePandect.Res, QueryScorePandect.Rep> {
    public QueryScorePandect() {
        super("/scoreRecord/queryScorePandect", "get");
    }

    public static class Res extends CommonResponse implements INoProguard {
        public Res(String userID) {
            this.userID = userID;
        }

        public String userID;
    }

    public static class Rep extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;

        public static class DataEntity {
            public int getTotalScore;
            public int consumpTotalScore;
            public int availableScore;

        }
    }
}
