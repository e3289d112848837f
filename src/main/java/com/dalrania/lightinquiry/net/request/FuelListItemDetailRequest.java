/*
 * Looks up one recharge order by its order number with a GET to
 * /oilRecharge/queryOilRechargeOrderDetail through the volley-package Net. The request holds only
 * orderNo, which its constructor sets. The response's single DataEntity mirrors the list entries
 * of FuelListRequest, but carries strPayDate instead of strCreateDate.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class FuelListItemDetailRequest extends Net<FuelListItemDetailRequest.AnswerMyReq, FuelListItemDetailRequest.AnswerMyRes> {

    public FuelListItemDetailRequest() {
        super("/oilRecharge/queryOilRechargeOrderDetail", "get");
    }

    public static class AnswerMyReq implements INoProguard {
        public String orderNo;

        public AnswerMyReq(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {
        public String message;
        public DataEntity data;

        public static class DataEntity {
            public String oilCardID;
            public String orderNo;
            public int cardType;
            public String phone;
            public String name;
            public String remark;
            public int userID;
            public int orderStatus;
            public String strPayDate;
            public int invoice;
            /**
             * Money values such as payAmount, rechargeAmount and discount arrive as strings and
             * must be parsed before any arithmetic, while counts and status codes are ints.
             */
            public String payAmount;
            public String rechargeAmount;
            public int thirdReturn;
            public String thirdDiscount;
            public String discount;
            public int count;
        }
    }

}
