/*
 * Describes a paged lookup of one user's prize records. The constructor hands the Net superclass
 * the relative path /prize/getMyPrizeRecords and the method string "get", with Req as the request
 * type and Res as the reply type. Req carries the user id, page size and page number, and Res
 * wraps a message and a list of DataEntity items, one per prize.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 获得所有获奖记录
 */
public class GetMyPrizeRecordsRequest extends Net<GetMyPrizeRecordsRequest.Req, GetMyPrizeRecordsRequest.Res> {
    public GetMyPrizeRecordsRequest() {
        super("/prize/getMyPrizeRecords", "get");
    }

    /**
     * All three fields are filled only by the three-argument constructor, because the class
     * declares no no-argument constructor.
     */
    public static class Req extends CommonResponse implements INoProguard {

        public String userId;
        public int numPerPage;
        public int pageNum;

        public Req(String userId, int numPerPage, int pageNum) {
            this.userId = userId;
            this.numPerPage = numPerPage;
            this.pageNum = pageNum;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;
        public List<DataEntity> data;

        public static class DataEntity {
            public int prizeId;
            public String prizeName;
            public String prizeImageUrl;
            public int prizeType;
            public String prizeDesc;
            public String prizeInfoUrl;
            public String validStartTime;
            public String validEndTime;
            public String userPhone;
            public int userId;
        }
    }
}
