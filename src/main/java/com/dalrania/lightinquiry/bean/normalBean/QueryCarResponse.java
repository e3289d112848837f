/*
 * Response body for a query of the user's cars, adding a message and a list of car entries to the
 * fields inherited from CommonResponse. Each DataEntity holds one car: its numeric ids and display
 * names for brand, origin, model, series and year, an image URL and an int defaultCar flag.
 * DataEntity implements Serializable, so a whole entry can be written through Java serialization.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class QueryCarResponse extends CommonResponse {
    /**
     * data : [{"carID":24,"userID":37956,"carBrandID":1,"carOriginID":2,"carModelID":12,"carSerieID":22,"carYearID":3,"imageUrl":"...","carBrandName":"奥迪","carOriginName":"欧系车","carModelName":"奥迪 Q3","carSerieName":"奥迪A1","carYearName":"2011 款","defaultCar":0}]
     * message : 【使用问题】请在本页面 右上角 切换，自动成功
     */

    public String message;
    /**
     * carID : 24
     * userID : 37956
     * carBrandID : 1
     * carOriginID : 2
     * carModelID : 12
     * carSerieID : 22
     * carYearID : 3
     * imageUrl : ...
     * carBrandName : 奥迪
     * carOriginName : 欧系车
     * carModelName : 奥迪 Q3
     * carSerieName : 奥迪A1
     * carYearName : 2011 款
     * defaultCar : 0
     */

    public List<DataEntity> data;

    public static class DataEntity implements Serializable{
        public int carID;
        public int userID;
        public int carBrandID;
        public int carOriginID;
        public int carModelID;
        public int carSerieID;
        public int carYearID;
        public String imageUrl;
        public String carBrandName;
        public String carOriginName;
        public String carModelName;
        public String carSerieName;
        public String carYearName;
        public int defaultCar;
        /**
         * The argument order differs from the field order. defaultCar comes third, right after
         * userID, and imageUrl comes last, after the five names. Callers must follow this
         * parameter order, not the field list, or ints and strings will land in the wrong fields.
         */
        public DataEntity(int carID,int userID,int defaultCar,int carBrandID,int carOriginID,int carModelID,int carSerieID,int carYearID,String carBrandName,
                          String carOriginName,String carModelName,String carSerieName,String carYearName,String imageUrl){
            this.carID = carID;
            this.userID = userID;
            this.defaultCar = defaultCar;
            this.carBrandID = carBrandID;
            this.carOriginID = carOriginID;
            this.carModelID = carModelID;
            this.carSerieID = carSerieID;
            this.carYearID = carYearID;
            this.carBrandName = carBrandName;
            this.carOriginName = carOriginName;
            this.carModelName = carModelName;
            this.carSerieName = carSerieName;
            this.carYearName = carYearName;
            this.imageUrl = imageUrl;
        }
    }
}
