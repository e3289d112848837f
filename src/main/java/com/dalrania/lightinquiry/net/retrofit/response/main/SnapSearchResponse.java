package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class SnapSearchResponse extends CommonResponse {

    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public String questionCount;
        public int contentID;
        public String questionContent;
    }
}
