/*
 * Retrofit declarations for account access: password login, WeChat login, verification-code
 * requests, and registration by WeChat or mobile number. Both login methods post to the same path
 * and differ in the isPhoneLogin value and the fields they send. Each returns an RxJava 1
 * Observable that sends its request when subscribed.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.RegistBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApiInterface {

    /**
     * Sends mobile and password as form fields in the request body; the registration id goes out
     * under the field name open_d.
     */
    @FormUrlEncoded
    @POST("api/CarApi/Login")
    Observable<LoginBean> login(@Field("isPhoneLogin") int isPhoneLogin,
                                @Field("mobile") String mobilePhone,
                                @Field("password") String password,
                                @Field("open_d") String registrationId);

    /**
     * Same endpoint as the password login but with a different field set: open_id, photo and name
     * take the place of mobile, password and open_d.
     */
    @FormUrlEncoded
    @POST("api/CarApi/Login")
    Observable<LoginBean> wechatLogin(@Field("isPhoneLogin") int isPhoneLogin,
                                      @Field("open_id") String open_id,
                                      @Field("photo") String photo,
                                      @Field("name") String name);

    /**
     * 获取验证码
     *
     * @param mobilePhone phone number
     */
    @GET("api/CarApi/getCode")
    Observable<CodeBean> getCoke(@Query("mobile") String mobilePhone,
                                 @Query("code_type") int code_type);

    /**
     * 微信注册
     */
    @GET("api/CarApi/setWecahtRegister")
    Observable<CodeBean> setWecahtRegister(@Query("open_id") String openId,
                                           @Query("photo") String photo,
                                           @Query("name") String name
    );

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/CarApi/setMobileRegister")
    Observable<RegistBean> setMobileRegister(@Field("mobile") String mobilePhone,
                                             @Field("password") String pwd,
                                             @Field("code") String code
    );
}
