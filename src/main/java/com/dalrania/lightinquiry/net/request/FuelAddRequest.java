/*
 * Posts a payment order to /alipay/pay through the volley-package Net and gets a string back in
 * data.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class FuelAddRequest extends Net<FuelAddRequest.AnswerMyReq, FuelAddRequest.AnswerMyRes> {

    public FuelAddRequest() {
        super("/alipay/pay", "post");
    }

    /**
     * Unlike most request types here, AnswerMyReq does not extend CommonResponse. All amounts are
     * strings, while count and invoice are ints that stay 0 unless set.
     */
    public static class AnswerMyReq implements INoProguard {
        public String payAmount;
        public String rechargeAmount;

        public String userID;
        public int count;
        public String oilCardID;
        public String discount;
        public String orderNo;
        public int invoice;
        public String subject;
        public String body;
    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {
        public String message;
        public String data;
    }
}
