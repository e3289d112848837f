/*
 * Loads the score-mall goods grouped by prize category. Each DataEntity names a category and its
 * type and lists PrizeListEntity items, each with a score cost and a count. Req is empty, and the
 * constructor passes a relative path with "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class ScoreMallListRequest extends Net<ScoreMallListRequest.Req, ScoreMallListRequest.Res> {

    public static class Req implements INoProguard {

    }

    /**
     * data : null
     * message : 成功
     */

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        /**
         * prizeList : []
         * prizeName : 电子券
         * prizeType : 0
         */

        public List<DataEntity> data;

        /**
         * One category; the sample shows prizeList as an empty array, so a category can arrive
         * with no items.
         */
        public static class DataEntity {
            public String prizeName;
            public int prizeType;
            /**
             * peID : 1
             * peType : 0
             * peName : 测试1
             * peImageUrl : http://203.0.113.10/bfmapi/pic//chejiexia.png
             * peScore : 2000
             * peCount : 10
             */

            public List<PrizeListEntity> prizeList;

            /**
             * peScore and peCount are plain ints, so a field the parser leaves unset stays 0 and
             * cannot be told apart from a real 0.
             */
            public static class PrizeListEntity {
                public int peID;
                public int peType;
                public String peName;
                public String peImageUrl;
                public int peScore;
                public int peCount;
            }

        }

    }

    public ScoreMallListRequest() {
        super("/prizeExchange/getPrizeGoods", "get");
    }
}
