/*
 * Posts a contentID to /questionSearch/increaseAssociateCount through the volley Net. Res declares
 * no fields beyond those of CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class CalSearchRequest extends Net<CalSearchRequest.Req, CalSearchRequest.Res> {
    public CalSearchRequest(){
        super("/questionSearch/increaseAssociateCount","post");
    }

    public static class Req implements INoProguard {
        public Req(int contentID) {
            this.contentID = contentID;
        }

        public int contentID;
    }

    public static class Res extends CommonResponse implements INoProguard {

    }
}
