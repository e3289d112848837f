/*
 * Fetches, with a GET, the applause and comment counts for one special, plus the requesting user's
 * applause state. Req sends the special id and user id as Strings. Res.data holds three ints.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class CommentCountRequest extends Net<CommentCountRequest.Req, CommentCountRequest.Res> {

    public CommentCountRequest() {
        super("/userSpecial/applaudCommentCount", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {


        /**
         * specialID : 1
         * userID : 1
         */

        public String specialID;
        public String userID;
        /**
         * Arguments go in the order specialID, userID. Both are Strings, so a swap is not caught
         * by the compiler.
         */
        public Req(String specialID, String userID) {
            this.specialID = specialID;
            this.userID = userID;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {


        /**
         * message : 成功
         * data : {"applaudCount":0,"commentCount":0,"isApplaud":2}
         */

        public String message;
        /**
         * applaudCount : 0
         * commentCount : 0
         * isApplaud : 2
         */

        public DataEntity data;

        public static class DataEntity {
            public int applaudCount;
            public int commentCount;
            /**
             * isApplaud is an int code, not a boolean (sample 2), so it is compared against the
             * server's numeric values.
             */
            public int isApplaud;
        }
    }

}
