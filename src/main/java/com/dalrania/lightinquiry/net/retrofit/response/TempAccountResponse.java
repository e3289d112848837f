/*
 * Reply for creating a visitor account: CommonResponse plus message and a user record. Apart from
 * userId and gender, every field is typed Object, so whatever JSON value arrives is stored without
 * a type check.
 */
package com.dalrania.lightinquiry.net.retrofit.response;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

/**
 * 创建用户（一起来帮助）
 */
public class TempAccountResponse extends CommonResponse {

    public String message;
    public DataEntity data;

    public static class DataEntity {
        public int userId;
        public Object appType;
        public Object userName;
        public Object easemobId;
        public Object easemobPwd;
        public Object userPhone;
        public Object nickName;
        public Object remark;
        public int gender;
        public Object score;
        public Object avatarUrl;
        public Object city;
        public Object version;
        public Object userToken;
    }
}
