/*
 * Response type extending CommonResponse with a message and a list of car entries.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class DeleteCarResponse extends CommonResponse {

    public String message;

    public List<DataEntity> data;

    /**
     * Each entry pairs brand, origin, model, series and year IDs with their names, plus carID,
     * userID and an int defaultCar.
     */
    public static class DataEntity {
        public String carModelName;

        public String carSerieName;

        public int defaultCar;

        public int carBrandID;

        public String carBrandName;

        public int userID;

        public String carYearName;

        public int carModelID;

        public int carSerieID;

        public int carOriginID;

        public String carOriginName;

        public int carYearID;

        public int carID;
    }
}
