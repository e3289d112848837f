/*
 * Reply listing past car valuations: CommonResponse plus message and a list of records. Each
 * record has record and user IDs, title, city, registration date, mileage, dealer price, remark,
 * detail link and creation time, with dates and amounts kept as text.
 */
package com.dalrania.lightinquiry.net.retrofit.response.car300;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

/**
 * 获取车评历史接口
 */
public class CarAssessmentRecordResponse extends CommonResponse {

    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public int recordID;
        public int userID;
        public String title;
        public String city;
        public String regDate;
        public String mile;
        public String dealerPrice;
        public String remark;
        public String detailUrl;
        public String createTime;
    }
}
