/*
 * Describes a POST to the car-proving add endpoint. Req carries the user id, the chosen brand and
 * series ids, the plate text and two photo fields. Res carries the server's text reply, which the
 * sample shows as a pending-review notice.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class CarCertificationRequest extends Net<CarCertificationRequest.Req, CarCertificationRequest.Res> {

    public CarCertificationRequest() {
        // Only a path starting with "/" is given, with no host; the base class receives it
        // together with the verb "post".
        super("/carProving/addCarProving", "post");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * userID : 1
         * carBrandID : 1
         * carSerieID : 1
         */
        public String userID;
        /**
         * Brand and series ids are ints and Req has no constructor, so any id the caller does not
         * set is sent as 0.
         */
        public int carBrandID;
        public int carSerieID;
        public String carLicense;
        public String photoFrontOrBack;
        public String photoLeftOrRight;

    }

    public static class Res extends CommonResponse implements INoProguard {

        /**
         * message : 添加成功,待审核
         */
        public String message;
    }
}
