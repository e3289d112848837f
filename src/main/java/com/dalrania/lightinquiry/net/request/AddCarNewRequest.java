/*
 * Adds a car to a user's list through Config.HOST plus /userCarNew/userCarAdd. Req sends the user
 * ID and numeric brand, series, model, year and origin IDs. Res returns a message and a list of
 * car records. Both types are given to Net as its type parameters, and the constructor passes Net
 * no method string, where several sibling requests pass "post" or "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * 添加车辆信息
 */
public class AddCarNewRequest extends Net<AddCarNewRequest.Req,AddCarNewRequest.Res>{

    public AddCarNewRequest(){
        super(Config.HOST + "/userCarNew/userCarAdd");
    }
    public static class Res extends CommonResponse implements INoProguard {
        public List<DataEntity> data;
        public String message;
        public static class DataEntity {
            public int carBrandID;
            public int userID;
            public int carModelID;
            public String carBrandName;
            public int carSerieID;
            public String carModelName;
            public String carSerieName;
            public int defaultCar;
            public int carYearID;
            public int carID;
            public int carOriginID;
            public String carYearName;
            public String carOriginName;
        }
    }


    public static class Req extends CommonResponse implements INoProguard {
        /**
         * userID is sent as a String, while each returned DataEntity reports userID as an int.
         */
        public String userID;
        public int carBrandID;
        public int carSerieID;
        public int carModelID;
        public int carYearID;
        public int carOriginID;
    }
}
