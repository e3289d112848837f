package com.dalrania.lightinquiry.net.retrofit.response.mine;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

public class UserLevelRefreshResponse extends CommonResponse{

    public DataEntity data;
    public String message;

    public static class DataEntity {

        public String duty;
        public String level;
    }
}
