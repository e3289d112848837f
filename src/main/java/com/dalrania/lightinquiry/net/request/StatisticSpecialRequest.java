/*
 * Sends one int specialID with "get" to the clickSpecial path and reads back only a message;
 * SpecialShareRequest.Req, by contrast, takes specialID as a String.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 统计专题
 */
public class StatisticSpecialRequest extends Net<StatisticSpecialRequest.Req, StatisticSpecialRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {
        public int specialID;

        public Req(int specialID) {
            this.specialID = specialID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;
    }

    public StatisticSpecialRequest() {
        super("/userSpecial/clickSpecial", "get");
    }
}
