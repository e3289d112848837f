package com.dalrania.lightinquiry.net.retrofit.response.question;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class InteractionDetailResponse extends CommonResponse {

    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public String duty;
        public int applaudCount;
        public String nickName;
        public String avatarUrl;
        public String expertID;
        public int isApplaud;
        public String createTime;
        public String dataTotal;
        public String questionID;

        public List<DetailsEntity> details;

        public static class DetailsEntity {

            public String answerContent;
            public int  authors;
            public int contentStatus;
            public int messageType;
        }
    }
}
