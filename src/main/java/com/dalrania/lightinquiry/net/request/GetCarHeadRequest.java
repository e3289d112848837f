/*
 * Sends a city name with a GET to /userCarStandardNew/getAllCity through the volley-package Net
 * and expects a string in data.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.net.URLEncoder;

public class GetCarHeadRequest extends Net<GetCarHeadRequest.Req, GetCarHeadRequest.Res> {
    public GetCarHeadRequest() {
        super("/userCarStandardNew/getAllCity", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public Req(String cityName) {
            // Single-argument URLEncoder.encode uses the platform default charset; with UTF-8, San
            // José becomes San+Jos%C3%A9.
            this.cityName = URLEncoder.encode(cityName);
        }

        public String cityName;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
        public String data;
    }
}
