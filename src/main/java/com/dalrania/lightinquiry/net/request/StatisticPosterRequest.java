/*
 * Sends one int posterID with "get" to the clickPoster path and reads back only a message; the id
 * has the same int type as ScoreMallBannerRequest's DataEntity.posterID.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 统计轮播海报
 */
public class StatisticPosterRequest extends Net<StatisticPosterRequest.Req, StatisticPosterRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {
        public int posterID;

        public Req(int posterID) {
            this.posterID = posterID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;
    }

    public StatisticPosterRequest() {
        super("/userPoster/clickPoster", "get");
    }
}
