/*
 * Posts a user id together with a signature derived from it; SignRes returns both data and message
 * as Strings.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.StringEncrypt;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SignV15Request extends Net<SignV15Request.SignReq, SignV15Request.SignRes> {

    /**
     * signature = SHA-256("userID=...|secretKey=...")
     */
    public static class SignReq implements INoProguard {

        /**
         * The signature is computed once, here, from the id passed in, so reassigning userID later
         * leaves the signature matching the old id. For id 42, the hashed text is
         * "userID=42|secretKey=" followed by the fixed key text, with "SHA-256" passed as the
         * algorithm name.
         */
        public SignReq(String userID) {
            this.userID = userID;
            this.signature = StringEncrypt.Encrypt("userID=" + userID + "|secretKey=YOUR_SECRET_KEY", "SHA-256");
        }

        public String userID;
        public String signature;
    }

    public static class SignRes extends CommonResponse implements INoProguard {

        public String data;
        public String message;
    }

    public SignV15Request() {
        super("/signIn/userSignIn", "post");
    }
}
