/*
 * Fetches the score-mall banner posters. Req is an empty marker, and Res holds a list with one
 * DataEntity per poster. The constructor gives the net.volley Net base a relative path with the
 * method string "get".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class ScoreMallBannerRequest extends Net<ScoreMallBannerRequest.Req, ScoreMallBannerRequest.Res> {

    /**
     * Unlike RollImageRequest.Req, this Req does not extend CommonResponse, so it has no inherited
     * fields and none of its own.
     */
    public static class Req implements INoProguard {

    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * Has no initializer, so it is null unless the reply fills it; a missing list and an empty
         * list need separate checks.
         */
        public List<DataEntity> data;
        public String message;

        public static class DataEntity {
            /**
             * 跳转方式，0表示跳转web， 1表示跳转奖品列表
             */
            public int selectType;
            /**
             * 点击次数详情
             */
            public int posterClickCountFlag;
            /**
             * 海报描述
             */
            public String posterDesc;
            /**
             * 网页地址
             */
            public String posterSharedLink;
            /**
             * 海报名称
             */
            public String posterName;

            /**
             * 图片地址
             */
            public String posterImage;
            /**
             * 跳转网页
             */
            public String posterGotoUrl;

            /**
             * 海报ID
             */
            public int posterID;

            /**
             * 创建时间
             */
            public String createTime;
        }
    }

    /**
     * The path starts with a slash and carries no host; the base constructor receives it as is,
     * together with "get".
     */
    public ScoreMallBannerRequest() {
        super("/prizeExchange/getPrizeBanner", "get");
    }
}
