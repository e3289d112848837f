/*
 * Declares the user-account HTTP endpoints as a Retrofit service interface. Each method returns an
 * RxJava Observable that runs the request when subscribed and emits the parsed response bean.
 * Form-encoded POST methods put their @Field values in the request body, GET methods append their
 * @Query values to the URL, and multipart methods send one file part. Paths without a leading
 * slash resolve under the base URL's path, while paths starting with "/" (getdeleteBrowse,
 * detail_select, getIntegralMore) resolve from the host root. Many calls return plain NetBean, the
 * shared result envelope, rather than a richer bean.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.bean.AttentionPersionBean;
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.net.bean.DetailSelectBean;
import com.dalrania.lightinquiry.frame.net.bean.GetGradeBean;
import com.dalrania.lightinquiry.frame.net.bean.GetIntegral;
import com.dalrania.lightinquiry.frame.net.bean.HistoryBean;
import com.dalrania.lightinquiry.frame.net.bean.IntegralHisatoryBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.PayBean;
import com.dalrania.lightinquiry.frame.net.bean.PersonalConfig;
import com.dalrania.lightinquiry.frame.net.bean.PersonalMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectisInterestedBean;
import com.dalrania.lightinquiry.frame.net.bean.SignDaysBean;
import com.dalrania.lightinquiry.frame.net.bean.SystemMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Several server paths are mapped by more than one method with a different parameter set or
 * response type. followList is decoded as AttentionPersionBean or AttentionXJBean, getSubIntegral
 * is sent with or without task_id, and mymessage_read and mymessage_del are sent with or without
 * id. Changing one of these paths means updating every method that uses it.
 */
public interface UserApiInterface {

    @Multipart
    @POST("api/Upload/upload")
    Observable<UploadImageBean> uploadUserImage(@Part MultipartBody.Part file);


    @POST("api/file_upload/upload")
    @Multipart
    Observable<UploadImageBean> uploadFile(@Part MultipartBody.Part file);

    /*修改用户头像*/
    @FormUrlEncoded
    @POST("api/CarApi/getUserPhoto")
    Observable<NetBean> modifyUserImage(@Field("id") String userId, @Field("photo") String photo);

    /*修改居住地*/
    @GET("api/CarApi/getAddress")
    Observable<NetBean> modifyAddress(@Query("id") String userId, @Query("city") String city);

    /*修改用户密码*/
    @FormUrlEncoded
    @POST("api/CarApi/getUserPsswrod")
    Observable<NetBean> modifyUserPassword(@Field("id") String userId, @Field("mobile") String mobile, @Field("password") String psd, @Field("code") String code);

    /*修改用户昵称*/
    @FormUrlEncoded
    @POST("api/CarApi/getUserName")
    Observable<NetBean> changeNickName(@Field("id") String userId, @Field("username") String userName);

    /*修改用户绑定手机号*/
    @FormUrlEncoded
    @POST("api/CarApi/getUserMobile")
    Observable<NetBean> modifyUserBindMobile(@Field("id") String userId, @Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);


    /*获取用户基本信息*/
    @GET("api/CarApi/getUser")
    Observable<LoginBean> getUserInfo(@Query("user_id") String userId);


    //微信登陆绑定手机号
    @FormUrlEncoded
    @POST("api/CarApi/getWechatMobile")
    Observable<NetBean> bindWechatPhone(@Field("id") String id, @Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    //检查信息
    @GET("api/CarApi/checkMessage")
    Observable<NetBean> checkMessage(@Query("mobile") String phone, @Query("code") String code);

    //微信绑定解除绑定手机号
    @GET("api/CarApi/UnlockUserMobile")
    Observable<NetBean> unbunding(@Query("id") String id, @Query("mobile") String mobile);

    /*修改用户性别*/
    @FormUrlEncoded
    @POST("api/CarApi/getUserSex")
    Observable<NetBean> modifyUserSex(@Field("id") String userId, @Field("sex") int sex);

    /*忘记密码*/
    @FormUrlEncoded
    @POST("api/CarApi/getForgotPsswrod")
    Observable<NetBean> forgetPassword(@Field("mobile") String phone, @Field("password") String password, @Field("code") String code);

    /*检查是否关注了图文*/
    @GET("api/CarApi/checkIsInterest")
    Observable<SelectisInterestedBean> checkIsInterest(@Query("user_id") String userId, @Query("type") int type ,@Query("id") String id);


    /*浏览记录*/
    @GET("api/CarApi/getBrowse")
    Observable<HistoryBean> getBrowse(@Query("user_id") String user_id);

    /*清空浏览记录*/
    @GET("/api/CarApi/getdeleteBrowse")
    Observable<NetBean> getdeleteBrowse(@Query("user_id") String user_id);
    /*视频图文  取消兴趣  */

    @GET("api/CarApi/interestDel")
    Observable<NetBean> interesDel(@Query("user_id") String user_id, @Query("type") int type, @Query("id") String id);

    /*视频图文---添加收藏*/

    @GET("api/CarApi/interestAdd")
    Observable<NetBean> interesAdd(@Query("user_id") String user_id, @Query("type") int type, @Query("id") String id);

    /*选择关注的个人和下级---个人*/
    @GET("api/CarApi/followList")
    Observable<AttentionPersionBean> followListPersion(@Query("user_id") String user_id, @Query("type") int type);


    //type 0  1 期货盾  2 直播大神   3课程介绍
    @GET("/api/CarApi/detail_select")
    Observable<DetailSelectBean> detail_select(@Query("type") int type, @Query("id") int id);


    //获取更多积分记录
    @GET("/api/CarApi/getIntegralMore")
    Observable<IntegralHisatoryBean> getIntegralMore(@Query("user_id") String user_id);
    /*获取等级信息*/
    @GET("api/CarApi/getGrade")
    Observable<GetGradeBean> getGrade();
    /*获取积分信息*/
    @GET("api/CarApi/getIntegral")
    Observable<GetIntegral> getIntegral(@Query("id") String id);
    /*签到信息信息*/
    @GET("api/CarApi/sign_days")
    Observable<SignDaysBean> sign_days(@Query("user_id") String user_id);
    /*签到信息信息*/
    @GET("api/CarApi/sign_in")
    Observable<NetBean> sign_in(@Query("user_id") String user_id, @Query("integral") String integral, @Query("days") String days);
    /*更新积分签到*/
    @GET("api/CarApi/getSubIntegral")
    Observable<NetBean> getSubIntegral(@Query("user_id") String user_id, @Query("task_name") String task_name, @Query("integral") String integral);
    /*更新积分签到*/
    @GET("api/CarApi/getSubIntegral")
    Observable<NetBean> getShareSubIntegral(@Query("user_id") String user_id, @Query("task_name") String task_name, @Query("integral") String integral, @Query("task_id") String task_id);

    /*视频下方获取个人关注栏目列表*/
    @GET("api/CarApi/followList")
    Observable<AttentionXJBean> followList(@Query("user_id") String user_id, @Query("type") int type);


    /*获取支付价格*/
    @FormUrlEncoded
    @POST("api/orderApi/getOrder")
    Observable<PayBean> getOrder(@Field("live_id") String lid, @Field("user_id") String uid, @Field("order_name") String live_name, @Field("money") String money);


    /**
     * Fetches the system message list one page at a time. The page number is passed as a String
     * and sent exactly as given in the query, so the caller formats it.
     */
    @GET("api/CarApi/news_lists")
    Observable<SystemMsgBean> news_lists(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * Uses the same paging scheme as news_lists but is decoded into PersonalMsgBean. The two lists
     * need separate calls.
     */
    @GET("api/CarApi/notic_lists")
    Observable<PersonalMsgBean> notic_lists(@Query("user_id") String user_id, @Query("page") String page);

    //0 全设为已读  id传空     1 单设为已读
    @GET("api/CarApi/mymessage_read")
    Observable<NetBean> message_allread(@Query("user_id") String user_id, @Query("type") String type);

    /**
     * Hits the same path as message_allread and adds only the id query parameter, for marking one
     * message read. message_allread has no id parameter, so its URL carries no id key at all
     * rather than an empty one.
     */
    @GET("api/CarApi/mymessage_read")
    Observable<NetBean> message_read(@Query("user_id") String user_id, @Query("type") String type, @Query("id") String id);
    //0 全删除    id传空     1 个删除

    @GET("api/CarApi/mymessage_del")
    Observable<NetBean> message_alldel(@Query("user_id") String user_id, @Query("type") String type);

    /**
     * Mirrors message_read for deletion, sharing mymessage_del with message_alldel. Here id names
     * the single message to delete, and the type value chooses between the two modes.
     */
    @GET("api/CarApi/mymessage_del")
    Observable<NetBean> message_del(@Query("user_id") String user_id, @Query("type") String type, @Query("id") String id);
    //开通讲师
    @GET("api/CarApi/openSpeaker")
    Observable<NetBean> openSpeaker(@Query("user_id") String user_id, @Query("user_name") String user_name, @Query("idcard_num") String idcard_num);

    //拿到所有配置
    @GET("api/CarApi/Personal_Config")
    Observable<PersonalConfig> getPersonal_Config();

    //意见回馈
    @FormUrlEncoded
    @POST("api/CarApi/feedback_submit")
    Observable<NetBean> feedback_submit(@Field("content") String content);
}
