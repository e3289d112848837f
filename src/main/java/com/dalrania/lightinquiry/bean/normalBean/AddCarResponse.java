/*
 * Maps the response to adding a car: CommonResponse fields plus a message and a list of DataEntity
 * entries.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class AddCarResponse extends CommonResponse {

    public String message;

    public List<DataEntity> data;

    /**
     * One car record: car and user ids, brand, series, model, origin and year as id and name
     * pairs, and defaultCar as an int flag.
     */
    public static class DataEntity {
        public int carID;
        public int userID;
        public int carBrandID;
        public String carBrandName;
        public int carSerieID;
        public String carSerieName;
        public int carModelID;
        public String carModelName;
        public int carOriginID;
        public String carOriginName;
        public int defaultCar;
        public int carYearID;
        public String carYearName;
    }
}
