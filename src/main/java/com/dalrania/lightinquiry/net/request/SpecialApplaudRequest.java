/*
 * Sends a special id and a user id with "get" to the specialApplaud path and reads back an int
 * data, 3 in the sample, plus a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class SpecialApplaudRequest extends Net<SpecialApplaudRequest.Req, SpecialApplaudRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {
        /**
         * specialID : 1
         * userID : 1
         */

        public String specialID;
        public String userID;

        /**
         * The argument order is specialID first, then userID; both are Strings, so swapping them
         * compiles without error.
         */
        public Req(String specialID, String userID) {
            this.specialID = specialID;
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {


        /**
         * data : 3
         * message : 成功
         */

        public int data;
        public String message;


    }


    public SpecialApplaudRequest() {
        super("/userSpecial/specialApplaud", "get");
    }
}
