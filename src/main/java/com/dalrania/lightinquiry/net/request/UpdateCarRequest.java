/*
 * Describes an update request to Config.HOST plus /carList/update for one saved car entry. Req
 * carries the entry ID, the user ID and the brand, model and series IDs as ints. Res returns a
 * boolean data flag and a datahot list. Each DatahotEntity repeats the IDs and nests brand, series
 * and model beans that share one shape.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class UpdateCarRequest extends Net<UpdateCarRequest.Req, UpdateCarRequest.Res> {


    public UpdateCarRequest(Context ctx) {
        // Needs a Context, and builds the full URL from Config.HOST. No verb is passed.
        super(ctx, Config.HOST + "/carList/update");
    }

    public static class Req extends CommonResponse implements INoProguard {

        public int id;
        public int userId;
        public int carBrandId;
        public int carModelId;
        public int carSeriesId;

        /**
         * Parameter order is id, userId, carBrandId, carModelId, carSeriesId. Model comes before
         * series, and all five are ints, so a swapped call still compiles.
         */
        public Req(int id, int userId, int carBrandId, int carModelId, int carSeriesId) {
            this.id = id;
            this.userId = userId;
            this.carBrandId = carBrandId;
            this.carModelId = carModelId;
            this.carSeriesId = carSeriesId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * A list of car entries sent back alongside the boolean result. It may be null if absent.
         */
        public List<DatahotEntity> datahot;
        public String message;

        /**
         * A primitive boolean, so it reads false when no value was set.
         */
        public boolean data;

        /**
         * One car entry. It holds both the flat IDs and the nested beans for brand, series and
         * model.
         */
        public static class DatahotEntity {

            public CarBrandBeanEntity carBrandBean;

            public CarSeriesBeanEntity carSeriesBean;
            public int userId;
            public int id;
            /**
             * A long, so timestamps above the int range fit.
             */
            public long createTime;

            public CarModelBeanEntity carModelBean;
            public int carModelId;
            public int carSeriesId;
            public String status;
            public int carBrandId;
            public int isTop;

            /**
             * The three bean classes share superiorId, level, name, id and status. Only the brand
             * bean adds initial.
             */
            public static class CarSeriesBeanEntity {
                public String superiorId;
                public String level;
                public String name;
                public int id;
                public String status;
            }

            public static class CarBrandBeanEntity {
                public String initial;
                public String superiorId;
                public String level;
                public String name;
                public int id;
                public String status;
            }

            public static class CarModelBeanEntity {
                public String superiorId;
                public String level;
                public String name;
                public int id;
                public String status;
            }
        }
    }
}
