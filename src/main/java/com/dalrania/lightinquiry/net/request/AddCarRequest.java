/*
 * Calls Config.HOST plus /carList/add, with an Android Context handed to Net. Req is filled
 * through its constructor, and Res returns only String fields.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class AddCarRequest extends Net<AddCarRequest.Req, AddCarRequest.Res> {

    public AddCarRequest(Context context) {
        super(context, Config.HOST + "/carList/add");
    }

    public static class Req extends CommonResponse implements INoProguard {
        /**
         * The argument order is userId, carBrandId, carModelId, carSeriesId, so model comes before
         * series; swapping the last two arguments compiles but sends each ID under the other name.
         */
        public Req(int userId, int carBrandId, int carModelId, int carSeriesId) {
            this.userId = userId;
            this.carBrandId = carBrandId;
            this.carModelId = carModelId;
            this.carSeriesId = carSeriesId;
        }
        public int userId;
        public int carBrandId;
        public int carModelId;
        public int carSeriesId;
    }
    public static class Res extends CommonResponse implements INoProguard {
        public String datahot;
        public String message;
        public String data;
    }
}
