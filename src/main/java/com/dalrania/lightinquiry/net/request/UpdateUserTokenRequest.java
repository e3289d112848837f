/*
 * Describes a POST to /user/updateToken that sends a user ID and a token. Res returns a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class UpdateUserTokenRequest extends Net<UpdateUserTokenRequest.Req, UpdateUserTokenRequest.Res> {

    public UpdateUserTokenRequest() {
        // Uses the lowercase verb post, where most other volley requests here use get.
        super("/user/updateToken", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {


        public String userId;
        public String token;

        /**
         * The constructor takes the token first and the userId second, the reverse of the field
         * order. Callers must not swap the two Strings.
         */
        public Req(String token, String userId) {
            this.token = token;
            this.userId = userId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

    }
}
