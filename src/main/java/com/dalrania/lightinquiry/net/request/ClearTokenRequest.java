/*
 * POSTs a user id and an int exit type to the user-exit endpoint. Res returns only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class ClearTokenRequest extends Net<ClearTokenRequest.Req, ClearTokenRequest.Res> {

    public ClearTokenRequest() {
        super("/user/userExitSign", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * userID : 1
         * exitSignType : 1
         */
        public String userID;
        public int exitSignType;

        /**
         * The only constructor, so each Req carries both a user id and an exit type, with the
         * sample using 1.
         */
        public Req(String userID, int exitSignType) {
            this.userID = userID;
            this.exitSignType = exitSignType;
        }

    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 成功
         */
        public String message;
    }
}
