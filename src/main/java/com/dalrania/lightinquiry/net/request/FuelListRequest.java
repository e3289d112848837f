/*
 * Fetches a user's recharge orders with a GET to /oilRecharge/queryOilRechargeOrderList through
 * the volley-package Net. AnswerMyReq carries only the user id, as a string, although each
 * returned DataEntity holds userID as an int.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class FuelListRequest extends Net<FuelListRequest.AnswerMyReq, FuelListRequest.AnswerMyRes> {

    public FuelListRequest() {
        super("/oilRecharge/queryOilRechargeOrderList", "get");
    }

    public static class AnswerMyReq implements INoProguard {
        public String userID;

        public AnswerMyReq(String userID) {
            this.userID = userID;
        }
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {
        public String message;
        public List<DataEntity> data;

        /**
         * Each entry has the same fields as FuelListItemDetailRequest's DataEntity, except that it
         * carries strCreateDate where the detail carries strPayDate. Amounts and discounts are
         * strings, and codes and counts are ints.
         */
        public static class DataEntity {
            public String strCreateDate;
            public String oilCardID;
            public String orderNo;
            public int cardType;
            public String phone;
            public String name;
            public String remark;
            public int userID;
            public int orderStatus;
            public int invoice;
            public String payAmount;
            public String rechargeAmount;
            public int thirdReturn;
            public String thirdDiscount;
            public String discount;
            public int count;
        }
    }

}
