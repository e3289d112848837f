/*
 * Carries the second registration step. Req is filled through its constructor with password, phone
 * and validation code, and Res returns only a message. The constructor gives the net.volley Net
 * base a relative path with the method string "post".
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * 注册第二步 请求参数及返回
 */
public class RegisterSecondRequest extends Net<RegisterSecondRequest.Req, RegisterSecondRequest.Res> {

    public static class Req extends CommonResponse implements INoProguard {

        public String password;
        public String userPhone;
        public String validateCode;

        /**
         * Stores the three arguments as given; none is checked for null or format here.
         */
        public Req(String password, String userPhone, String validateCode) {
            this.password = password;
            this.userPhone = userPhone;
            this.validateCode = validateCode;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {


        /**
         * data : null
         * message : 注册成功
         */

        public String message;

    }


    public RegisterSecondRequest() {
        super("user/registerNext", "post");
    }
}
