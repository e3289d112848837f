package com.dalrania.lightinquiry.net.retrofit.response.mine;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class UserLevelResponse extends CommonResponse{

    public DataEntity data;
    public String message;

    public static class DataEntity {

        public int growthValue;
        public List<UserLevelEntity> userLevel;

        public static class UserLevelEntity {

            public int type;
            public int level;
            public int maxExp;
            public int minExp;
            public String remark;
        }
    }
}
