/*
 * Reads card amount entries from /oilRecharge/queryOilCardAmountList by GET through the
 * volley-package Net.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

/**
 * The empty AnswerMyRes fills the first type argument, where other classes here put their request
 * type. AnswerMyRep is the second argument and holds the returned list.
 */
public class FuelSRequest extends Net<FuelSRequest.AnswerMyRes, FuelSRequest.AnswerMyRep> {

    public FuelSRequest() {
        super("/oilRecharge/queryOilCardAmountList", "get");
    }

    public static class AnswerMyRep extends CommonResponse implements INoProguard {
        public String message;
        public List<DataEntity> data;

        public static class DataEntity {
            public String desc;
            public String cardAmount;
            public int discount;
        }
    }

    public static class AnswerMyRes implements INoProguard {
    }
}
