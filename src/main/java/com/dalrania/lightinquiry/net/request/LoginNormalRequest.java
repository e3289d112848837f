/*
 * Describes a login request sent to the relative path /user/login with "get" through the Net
 * superclass. LoginReq has two constructors: one for password login, and one that also takes a
 * device identifier. LoginRes returns a message with a DataEntity holding the user's token,
 * profile fields, chat account fields, score and hasSetPassword value. LoginQuickRequest reuses
 * this LoginRes as its own reply type.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class LoginNormalRequest extends Net<LoginNormalRequest.LoginReq, LoginNormalRequest.LoginRes> {
    public LoginNormalRequest() {
        super("/user/login", "get");
    }

    public static class LoginReq extends CommonResponse implements INoProguard {

        public String userPhone;
        public String password;
        public String userToken;
        /**
         * appType starts at 1 for every LoginReq, since neither constructor changes it.
         */
        public int appType = 1;
        public String IMEI;

        /**
         * 密码登陆
         */
        public LoginReq(String password, String userPhone) {
            this.password = password;
            this.userPhone = userPhone;
        }

        /**
         * 快捷登陆
         */
        public LoginReq(String password, String userPhone, String imei) {
            this.password = password;
            this.userPhone = userPhone;
            // The same imei value fills both userToken and IMEI, while the two-argument
            // constructor leaves both null.
            this.userToken = imei;
            this.IMEI = imei;
        }
    }

    public static class LoginRes extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;

        public static class DataEntity {
            public String userToken;
            public String avatarUrl;
            public String userName;
            public String nickName;
            public String level;
            public String levelName;
            public String easemobId;
            public String easemobPwd;
            public String userId;
            public int score;
            public String remark;
            public String userPhone;
            public String appType;
            public String version;
            public int gender;
            public String city;
            public int hasSetPassword;

        }
    }
}
