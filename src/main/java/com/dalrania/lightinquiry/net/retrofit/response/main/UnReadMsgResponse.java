package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

public class UnReadMsgResponse extends CommonResponse {

    public DataEntity data;
    public String message;

    public static class DataEntity {

        public int noReadApplaudMeCount;
        public int allNoReadCount;
        public int noReadQuestionCount;
        public int noReadSystemMessageCount;
        public int commentSpecialNoReadCount;
    }
}
