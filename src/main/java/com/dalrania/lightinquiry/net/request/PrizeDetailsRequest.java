/*
 * GETs the details of one prize for one user from /prizeExchange/getPrizeDetails, sending prizeID
 * and userID in Req. Res.data gathers the prize image, description, remaining count, score cost,
 * button and status flags and rule text, plus flowID and prizeID.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * getPrizeDetails
 * PATH: /prizeExchange/getPrizeDetails      TYPE:  GET
 */

public class PrizeDetailsRequest extends Net<PrizeDetailsRequest.Req, PrizeDetailsRequest.Res> {
    public PrizeDetailsRequest() {
        super("/prizeExchange/getPrizeDetails", "get");
    }

    public static class Req implements INoProguard {
        public String userID;
        public String prizeID;

        /**
         * Arguments come prizeID first, then userID, the reverse of the field order. Both are
         * Strings, so swapping them at a call site still compiles but sends the wrong IDs.
         */
        public Req(String prizeID, String userID) {
            this.prizeID = prizeID;
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public DataEntity data;

        public static class DataEntity {

            public String peImageUrl;       //道具图片

            public int peCount;        //道具剩余数量

            public String peDesc;
            public int showButtonType;   //	显示按钮类型(1代表已兑换，2代表兑换，3代表已结束，4:非法用户，5:参数不合法)
            public int peType;           //道具类型（0代表实物、1，代表虚拟）
            public int peEnable;        //道具有效性（0代表失效、1代表有效）
            public int peScore;          //	道具兑换所需积分
            public String prizeExchangeRule;//	规则描述

            public int peIsNewProduct; //    	   是否为新品（0.非新品，1.新品）
            public String peName;//		道具名称

            public int isExchange;//	兑换是否开放（0代表未开放，1代表开放）

            public int flowID;//	兑换流水号
            /**
             * prizeID comes back as an int, while Req sends it as a String.
             */
            public int prizeID;



        }
    }
}
