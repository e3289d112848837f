/*
 * Fetches one user's sign-in state. The constructor names /signIn/getUserSignInfo with "get" for
 * the Net superclass, and SignReq supplies only the user id. SignRes carries a message plus a
 * single DataEntity holding scores, the signed-in flag, the days already signed and the streak
 * counters.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * 获取用户签到信息
 */
public class GetUserSigninRequest extends Net<GetUserSigninRequest.SignReq, GetUserSigninRequest.SignRes> {
    public GetUserSigninRequest() {
        super("/signIn/getUserSignInfo", "get");
    }

    /**
     * Unlike most request types in this package, SignReq does not extend CommonResponse and holds
     * nothing but the user id.
     */
    public static class SignReq implements INoProguard {

        public String userID;

        public SignReq(String userID) {
            this.userID = userID;
        }
    }

    public static class SignRes extends CommonResponse implements INoProguard {

        public String message;
        public DataEntity data;

        public static class DataEntity {

            public int score;
            public int incScore;
            public int tomorrowScore;
            public boolean signIn;
            public List<Long> signInDays;
            public String signInProcessBar;
            public int signInTotal;
            public int keepFifteenDaysTimes;
            public int keepSevenDaysTimes;
            public int keepDays;
            public List<String> scoreRuleList;

        }
    }
}
