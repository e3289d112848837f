/*
 * Posts a city name to "/weather/getWeather" through the volley-package Net and reads a nested
 * weather reply. DataEntity holds the day's values plus tomorrow and dayAfterTomorrow entries and
 * an oil-price block. Those three types are declared inside one another, so their field types are
 * reached through TomorrowEntity's path.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 查询某个地方的天气
 */
public class DetailWeatherRequest extends Net<DetailWeatherRequest.Req, DetailWeatherRequest.Res> {

    public DetailWeatherRequest() {
        super("/weather/getWeather", "post");
    }


    public static class Req extends CommonResponse implements INoProguard {


        public String city;//	城市名称
        /**
         * telType starts at 1 and is not a constructor argument, so every Req built here carries 1
         * unless a caller overwrites the field.
         */
        public int telType = 1;//客户端类型


        public Req(String city) {
            this.city = city;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;

        public String datahot;

        /**
         * Declaring this constructor removes Java's implicit no-argument constructor, so Res can
         * only be built in code by passing a DataEntity.
         */
        public Res(DataEntity data) {
            this.data = data;
        }

        /**
         * DataEntity and the types under it are inner (non-static) classes. Creating one in Java
         * code therefore needs an enclosing instance, such as res.new DataEntity(), unlike the
         * static nested entities in the other requests.
         */
        public class DataEntity {
        public String city;
        public  String date;
        public  String week;
        public  String weather;
        public  String temperature;
        public  String temp;
        public  String wind;
        public  String fa;
        public  String fb;
        public  String dayPictureUrl;
        public  String nightPictureUrl;
        public  String washIndex;
        public  String travelIndex;
        public  String uvIndex;
        /**
         * resultCode is an int here but a String in TomorrowEntity and DayAfterTomorrowEntity, so
         * the same key is read with different types at each level.
         */
        public  int resultCode;
        public  String resultMsg;
            /**
             * Typed with the deepest nested class, OilPricesEntity, whereas the same-named field
             * in the day entities below is a plain String.
             */
            public TomorrowEntity.DayAfterTomorrowEntity.OilPricesEntity oilPrices;


            public TomorrowEntity tomorrow;

            public TomorrowEntity.DayAfterTomorrowEntity dayAfterTomorrow;
            public class TomorrowEntity {

                public String city;
                public  String date;
                public  String week;
                public  String weather;
                public String temperature;
                public  String temp;
                public  String wind;
                public  String fa;
                public  String fb;
                public  String dayPictureUrl;
                public  String nightPictureUrl;
                public  String washIndex;
                public  String travelIndex;
                public  String uvIndex;
                public  String resultCode;
                public  String resultMsg;
                public  String oilPrices;
                public  String tomorrow;
                public  String dayAfterTomorrow;
            public class DayAfterTomorrowEntity {

                public String city;
                public  String date;
                public  String week;
                public  String weather;
                public  String temperature;
                public  String temp;
                public  String wind;
                public  String fa;
                public  String fb;
                public  String dayPictureUrl;
                public  String nightPictureUrl;
                public  String washIndex;
                public  String travelIndex;
                public  String uvIndex;
                public  String resultCode;
                public  String resultMsg;
                public  String oilPrices;
                public  String tomorrow;
                public  String dayAfterTomorrow;

                public class OilPricesEntity {

                    public String b0;
                    public String b93;
                    public String b90;

                    public String b97;

                    public String city;
                }
                        }
                }
            }
        }
}
