/*
 * Describes a third-party login call, a GET to /userBasicInfo/thirdPartyLogin through the
 * volley-package Net. Req gathers the third-party identity, an optional phone, token and auth
 * code, and optional car and profile details. Res adds nothing to LoginNormalRequest.LoginRes, so
 * the reply is read the same way as a normal login reply.
 */
package com.dalrania.lightinquiry.net.request.login;

import com.dalrania.lightinquiry.net.request.LoginNormalRequest;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class ThirdLoginRequest extends Net<ThirdLoginRequest.Req, ThirdLoginRequest.Res> {
        public ThirdLoginRequest() {
                super("/userBasicInfo/thirdPartyLogin", "get");
        }

        public static class Req extends CommonResponse implements INoProguard {
                public String userPhone;
                public int thirdPartyType;
		        public String thirdPartyUid;
                public String userToken;
                public String authCode;

                public int carBrandID;
                public int carModelID;
                public int carOriginID;
                public int carSerieID;
                public int carYearID;

                public String headUrl;
                public String nickname;
                public int sex;
		        /**
		         * Sets only phone, type and uid. The car ids and sex stay 0, and the token, auth
		         * code, head url and nickname stay null.
		         */
		        public Req(String userPhone, int thirdPartyType, String thirdPartyUid){
                        this.userPhone=userPhone;
                        this.thirdPartyType=thirdPartyType;
                        this.thirdPartyUid=thirdPartyUid;

                }

		        /**
		         * The parameter order differs from the field order: five car ids, then head url,
		         * nickname, sex, third-party type and uid, phone, token and auth code. Swapping
		         * two neighbouring int or String arguments still compiles, so the order must be
		         * checked by hand.
		         */
		        public Req(int carBrandID, int carModelID, int carOriginID, int carSerieID, int carYearID,
		                   String headUrl, String nickname, int sex, int thirdPartyType, String thirdPartyUid, String userPhone, String userToken, String authCode){

                        this.carBrandID=carBrandID;
                        this.carModelID=carModelID;
                        this.carOriginID=carOriginID;
                        this.carSerieID=carSerieID;
                        this.carYearID=carYearID;

                        this.headUrl=headUrl;
			        this.nickname=nickname;
                        this.sex=sex;
                        this.thirdPartyType=thirdPartyType;
                        this.thirdPartyUid=thirdPartyUid;
                        this.userPhone=userPhone;
                        this.userToken=userToken;
                        this.authCode=authCode;
                }

        }

        public static class Res extends LoginNormalRequest.LoginRes {
        }
}
