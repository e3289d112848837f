/*
 * Describes one HTTP GET call to "/car300/getCarModelList" through the Net base class, with Req as
 * the request type and Res as the reply type. Req carries an int seriesId. Res gives a status, a
 * url and a model_list of entries. Every entry field is a String, including numeric values such as
 * price, liter and seat number.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class WebCarModelResponse extends Net<WebCarModelResponse.Req,WebCarModelResponse.Res>{


    public WebCarModelResponse() {
        // Path and method are fixed in the constructor, so every instance targets the same
        // endpoint.
        super("/car300/getCarModelList", "get");
    }



    public static class Res extends CommonResponse implements INoProguard {

        /**
         * status : success
         * model_list : [{"model_id":"20540","model_name":"2008款 2.0T 运动型","model_year":"08年11月","max_reg_year":"2010","min_reg_year":"2014","discharge_standard":"国III","liter":"2","gear_type":"手动","model_price":"222.57","short_name":"奥迪A8","update_time":"2016-05-13","seat_number":2}]
         */

        public String status;
        public String url;
        /**
         * model_id : 20540
         * model_name : 2008款 2.0T 运动型
         * model_year : 08年11月
         * max_reg_year : 2010
         * min_reg_year : 2014
         * discharge_standard : 国III
         * liter : 2
         * gear_type : 手动
         * model_price : 222.57
         * short_name : 奥迪A8
         * update_time : 2016-05-13
         * seat_number : 2
         */

        public List<ModelListEntity> model_list;

        public static class ModelListEntity {
            public String model_id;
            public String model_name;
            public String model_year;
            public String max_reg_year;
            public String min_reg_year;
            public String discharge_standard;
            public String liter;
            public String gear_type;
            public String model_price;
            public String short_name;
            public String update_time;
            /**
             * Kept as a String, although the sample JSON sends seat_number as the number 2. The
             * same holds for model_price ("222.57"), so parse these before doing arithmetic.
             */
            public String seat_number;
        }
    }

    public static class Req extends CommonResponse implements INoProguard {

        public Req(int seriesId) {
            this.seriesId = seriesId;
        }

        public int seriesId;

    }

}
