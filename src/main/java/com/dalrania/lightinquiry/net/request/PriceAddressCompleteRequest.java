/*
 * Submits a delivery address for a prize exchange as a POST to
 * /prizeExchangeFlow/perfectFlowDatum. The Req constructor copies six fields and derives a
 * signature from them in the same step. The signature therefore matches the fields only while none
 * is reassigned afterwards. Res returns an int status code.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.StringEncrypt;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * POST方式
 * PATH: /prizeExchangeFlow/perfectFlowDatum
 */

public class PriceAddressCompleteRequest extends Net<PriceAddressCompleteRequest.Req, PriceAddressCompleteRequest.Res> {
    public PriceAddressCompleteRequest() {
        super("/prizeExchangeFlow/perfectFlowDatum", "post");
    }
    public static class Req implements INoProguard {
        public Req(int flowID, String receiveAddress, String receiveName, String receivePhone, String receiveStreet, String userID) {
            this.flowID = flowID;
            this.receiveAddress = receiveAddress;
            this.receiveName = receiveName;
            this.receivePhone = receivePhone;
            this.receiveStreet = receiveStreet;
            this.userID = userID;
            // Fields are joined as name=value pairs separated by '|' in a fixed order ending with
            // a secretKey pair, and the string goes to StringEncrypt.Encrypt with "SHA-256". For
            // example, flowID 12 starts the string "flowID=12|receiveAddress=". A null field is
            // concatenated as the text "null".
            signature = StringEncrypt.Encrypt("flowID="+flowID+"|receiveAddress="+receiveAddress
                                    +"|receiveName="+receiveName+"|receivePhone="+receivePhone
                                    +"|receiveStreet="+receiveStreet+"|userID="+userID
                                    +"|secretKey=YOUR_SECRET_KEY","SHA-256");
        }

        public String signature;//	签名
        public int flowID;//	流水号
        public String receiveAddress;//	详细收货地址
        public String receiveName;//	收货人姓名
        public String receivePhone;//	收货人号码
        public String receiveStreet;//	街道信息
        public String userID;//	用户ID

    }


    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public int data;//(0.表示兑换地址信息提交成功,1.表示未发现用户ID对应的道具兑换信息,2 .用户ID正确，但是签名错误)
    }
}
