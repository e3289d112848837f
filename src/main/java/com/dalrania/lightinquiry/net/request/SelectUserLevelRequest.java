/*
 * Queries a user's level bands. Res holds the user id and fills the first type argument of Net,
 * the slot that ShareOneRequest fills with its Req type. Rep fills the second and holds
 * growthValue plus a list of level bands. The constructor passes a relative path with "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class SelectUserLevelRequest extends Net<SelectUserLevelRequest.Res, SelectUserLevelRequest.Rep> {

    public static class Res extends CommonResponse implements INoProguard {

        public String userID;

        public Res(String userID) {
            this.userID = userID;
        }
    }

    public static class Rep extends CommonResponse implements INoProguard {

        /**
         * data : {"userLevel":[{"minExp":151,"remark":"人力资源D档","maxExp":2000,"level":2,"type":3},{"minExp":2001,"remark":"人力资源C档","maxExp":5000,"level":3,"type":3},{"minExp":5001,"remark":"人力资源B档","maxExp":10000,"level":4,"type":3},{"minExp":10001,"remark":"人力资源A档","maxExp":50000,"level":5,"type":3}],"levelCode":1}
         * message : 成功
         */

        public DataEntity data;
        public String message;

        public static class DataEntity {

            /**
             * growthValue can be compared with the minExp to maxExp bands below; for example, 3000
             * falls in the sample band 2001 to 5000, level 3. No such lookup is done here.
             */
            public int growthValue;
            /**
             * minExp : 151
             * remark : 人力资源D档
             * maxExp : 2000
             * level : 2
             * type : 3
             */

            public List<UserLevelEntity> userLevel;

            /**
             * In the sample the bands are contiguous: each minExp is the previous maxExp plus one,
             * as with 2000 followed by 2001.
             */
            public static class UserLevelEntity {
                public int minExp;
                public String remark;
                public int maxExp;
                public int level;
                public int type;
            }

        }

    }

    public SelectUserLevelRequest() {
        super("/scoreRecord/queryUserLevel", "get");
    }
}
