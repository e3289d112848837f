/*
 * Starts a lottery draw for a user and a prize with "post". Req signs its two ids when it is
 * constructed, and Res.DataEntity returns a flowID and an isPrize int.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.StringEncrypt;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class StartLotteryRequest extends Net<StartLotteryRequest.Req, StartLotteryRequest.Res> {

    public static class Req implements INoProguard {
        /**
         * userID : 1
         * prizeID : 2
         * signature = SHA-256("prizeID=...|userID=...|secretKey=...")
         */
        public String userID;
        public String prizeID;
        public String signature;


        /**
         * The parameters take prizeID first, unlike the field order. The signature is computed
         * once here, so changing either id later leaves it no longer matching. For prizeID 2 and
         * userID 1, the hashed text is "prizeID=2|userID=1|secretKey=" followed by the fixed key
         * text.
         */
        public Req(String prizeID, String userID) {
            this.prizeID = prizeID;
            this.userID = userID;
            this.signature = StringEncrypt.Encrypt("prizeID=" + prizeID + "|userID=" + userID + "|secretKey=YOUR_SECRET_KEY", "SHA-256");
        }
    }

    /**
     * data : {"flowID":11,"isPrize":1}
     * message : 成功
     */

    public static class Res extends CommonResponse implements INoProguard {

        public DataEntity data;
        public String message;

        public static class DataEntity {
            /**
             * flowID : 11
             * isPrize : 1
             */

            public int flowID;
            public int isPrize;

        }

    }

    public StartLotteryRequest() {
        super("/prizeExchange/startLotteryDraw", "post");
    }
}
