/*
 * Declares the app's HTTP calls to its backend as a Retrofit interface, so each method maps to one
 * request and the caller gets its reply as an RxJava 1 Observable of a response bean. Many backend
 * paths are shared by several methods, such as follow, unfollow, getBrowseRecord, add_com,
 * getUserComment, modifyUserInfo and Login. The backend tells these calls apart only by which form
 * field or query name carries the id. A caller adding a new content type to a shared path must
 * pick the field name the server expects, since the Java method name never reaches the server.
 */
package com.dalrania.lightinquiry.netiml;

import com.dalrania.lightinquiry.bean.BelleBean;
import com.dalrania.lightinquiry.bean.BrandBean;
import com.dalrania.lightinquiry.bean.BrandDetailBean;
import com.dalrania.lightinquiry.bean.Browse;
import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.bean.EvaluationDetailBean;
import com.dalrania.lightinquiry.bean.EvaluationVideoDetailBean;
import com.dalrania.lightinquiry.bean.InformationBean;
import com.dalrania.lightinquiry.bean.InformationDetailBean;
import com.dalrania.lightinquiry.bean.NewsFlashInfoDetailBean;
import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.bean.VideoBean;
import com.dalrania.lightinquiry.netbean.BrowaeNetBean;
import com.dalrania.lightinquiry.netbean.CalendarNetBean;
import com.dalrania.lightinquiry.netbean.ChargeBrandAndAreaBean;
import com.dalrania.lightinquiry.netbean.ChargingDataBean;
import com.dalrania.lightinquiry.netbean.CollectNetBean;
import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.netbean.GiftBean;
import com.dalrania.lightinquiry.netbean.MusicNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.RecomedBean;
import com.dalrania.lightinquiry.netbean.RegistBean;
import com.dalrania.lightinquiry.netbean.SearchBean;
import com.dalrania.lightinquiry.netbean.UpLoadBean;
import com.dalrania.lightinquiry.netbean.UserNetBean;
import com.dalrania.lightinquiry.netbean.VideoDetailsNetBean;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpApiInterFace {

    //    首页 推荐页面 数据接口
    @GET("getHomePageData")
    Observable<RecomedBean> getHomePageData(@Query("page") String page);

    /**
     * Sends user_id as a query parameter; for a String query value of null, Retrofit leaves the
     * parameter out rather than sending an empty one.
     */
    @GET("sign_days")
    Observable<CalendarNetBean> getSignDays(@Query("user_id") String user_id);

    /**
     * Form-encoded POST, so user_id travels in the request body as user_id=value rather than in
     * the URL.
     */
    @FormUrlEncoded
    @POST("sign_in")
    Observable<NetBean> sign_in(@Field("user_id") String user_id);

    //    视频接口
    @GET("forum_lists")
    Observable<VideoBean> getVideoList(@Query("page") String page, @Query("limit") String limit);

    /**
     * Page and limit are Strings here, so the caller formats them; an int page 2 and the String
     * "2" both produce page=2 on the wire.
     */
    @GET("getEvaluationList")
    Observable<EvaluationBean> getEvaluationList(@Query("page") String page, @Query("limit") String limit);

    /**
     * Mixes an int page and order with a String limit; Retrofit converts each value with its
     * string form, so page 3, limit "10" and order 1 become page=3&limit=10&order=1.
     */
    @GET("getAudioInfo")
    Observable<MusicNetBean> getMusicList(@Query("page") int page, @Query("limit") String limit, @Query("order") int order);

    //遛姐信息 信息列表
    @GET("information_list")
    Observable<InformationBean> getInformationList(@Query("page") String page, @Query("limit") String limit, @Query("knowledge_class_id") String column_id);

    //    遛姐信息 品牌信息列表
    @GET("information_brand_new")
    Observable<BrandDetailBean> getBrandDetailList(@Query("index_column_id") int index_column_id, @Query("label_id") int label_id, @Query("page") String page, @Query("limit") String limit);

    /**
     * The ids are primitive ints, so they are always sent; a caller without a logged-in user still
     * has to pass some number.
     */
    @GET("information")
    Observable<InformationDetailBean> getInformationDetailList(@Query("id") int id, @Query("user_id") int user_id);

    /**
     * evalutionDetail is declared three times, here, below and in getevalutionVideoDetails, each
     * with a different response type, so the caller chooses how the same reply is parsed by
     * choosing the method.
     */
    @GET("evalutionDetail")
    Observable<EvaluationDetailBean> getEvaluationDetailList(@Query("id") int id, @Query("user_id") int user_id);


    /**
     * Same request as getEvaluationDetailList; only the bean the body is converted into differs.
     */
    @GET("evalutionDetail")
    Observable<EvaluationVideoDetailBean> getEvaluationVideoDetailList(@Query("id") int id, @Query("user_id") int user_id);

    /**
     * Detail fetch for news flash items, keyed the same way as the other detail calls by content
     * id plus user id.
     */
    @GET("newsFlashInfo")
    Observable<NewsFlashInfoDetailBean> getNewsFlashInfoDetailList(@Query("id") int id, @Query("user_id") int user_id);


    /**
     * Takes String ids unlike the int-based detail calls, so a null id or user_id is omitted from
     * the URL instead of failing to compile.
     */
    @GET("vedioDetail")
    Observable<VideoDetailsNetBean> getVideoDetails(@Query("id") String id, @Query("user_id") String user_id);

    /**
     * Same path as getEvaluationDetailList but parsed into the video details bean, with String
     * ids.
     */
    @GET("evalutionDetail")
    Observable<VideoDetailsNetBean> getevalutionVideoDetails(@Query("id") String id, @Query("user_id") String user_id);

    /**
     * Seven query parameters; lng and lat are doubles sent in their Java string form, for example
     * lng=116.4&lat=39.9, alongside the integer city, area and mid filters.
     */
    @GET("getChargingDataNew")
    Observable<ChargingDataBean> getChargingDataNew(@Query("page") int page, @Query("limit") String limit, @Query("city_id") int city_id, @Query("area_id") int area_id, @Query("mid") int mid, @Query("lng") double lng, @Query("lat") double lat);

    /**
     * User id is passed so the server can tailor the image list to that user.
     */
    @GET("image_list")
    Observable<BelleBean> getBelleList(@Query("page") String page, @Query("limit") String limit, @Query("user_id") String user_id);

    //收藏
    @FormUrlEncoded
    @POST("follow")
    Observable<NetBean> getCollectBelleImg(@Field("img_id") int img_id, @Field("user_id") int user_id);

    /**
     * Same follow path as the image variant, but the content id goes out as forum_id and both
     * values are Strings.
     */
    @FormUrlEncoded
    @POST("follow")
    Observable<NetBean> getCollectVideo(@Field("forum_id") String forum_id, @Field("user_id") String user_id);

    /**
     * The int parameter is named know_id in Java but is sent under the field name knowledge_id.
     */
    @FormUrlEncoded
    @POST("follow")
    Observable<NetBean> getCollectInformation(@Field("knowledge_id") int know_id, @Field("user_id") int user_id);

    /**
     * Follows a news flash item; only the field name news_flash_id distinguishes it from the other
     * follow calls.
     */
    @FormUrlEncoded
    @POST("follow")
    Observable<NetBean> getCollectNewsFlashInfo(@Field("news_flash_id") int news_flash_id, @Field("user_id") int user_id);

    /**
     * Follows an evaluation via the evaluation_id field.
     */
    @FormUrlEncoded
    @POST("follow")
    Observable<NetBean> getCollectEvaluation(@Field("evaluation_id") int evaluation_id, @Field("user_id") int user_id);

    //取消收藏
    @FormUrlEncoded
    @POST("unfollow")
    Observable<NetBean> getUnfollowBelleImg(@Field("img_id") int img_id, @Field("user_id") int user_id);

    /**
     * Mirror of getCollectInformation on the unfollow path, again sending know_id as knowledge_id.
     */
    @FormUrlEncoded
    @POST("unfollow")
    Observable<NetBean> getUnfollowInformation(@Field("knowledge_id") int know_id, @Field("user_id") int user_id);

    /**
     * Mirror of getCollectVideo; String ids, sent as forum_id and user_id.
     */
    @FormUrlEncoded
    @POST("unfollow")
    Observable<NetBean> getUnfollowVideo(@Field("forum_id") String forum_id, @Field("user_id") String user_id);

    /**
     * Unfollow counterpart of getCollectNewsFlashInfo.
     */
    @FormUrlEncoded
    @POST("unfollow")
    Observable<NetBean> getUnfollowNewsFlashInfo(@Field("news_flash_id") int news_flash_id, @Field("user_id") int user_id);

    /**
     * Unfollow counterpart of getCollectEvaluation.
     */
    @FormUrlEncoded
    @POST("unfollow")
    Observable<NetBean> getUnfollowEvaluation(@Field("evaluation_id") int evaluation_id, @Field("user_id") int user_id);


    //点赞
    @FormUrlEncoded
    @POST("img_dig")
    Observable<NetBean> getImgDig(@Field("img_id") int img_id, @Field("user_id") String user_id, @Field("is_praise") int is_praise);

    /**
     * Uses GET with query parameters, so task_name and integral appear in the URL; a task name
     * containing spaces or non-ASCII text is percent-encoded by Retrofit.
     */
    @GET("getSubIntegral")
    Observable<NetBean> getSubIntegral(@Query("user_id") String user_id, @Query("task_name") String task_name, @Query("integral") String integral);

    /**
     * Returns the user's grade information keyed only by user_id.
     */
    @GET("getGradeInfo")
    Observable<GetGradeBean> getGrade(@Query("user_id") String user_id);

    //我收藏的文章链接
    @GET("followList")
    Observable<CollectNetBean> getCollectedList(@Query("user_id") String user_id, @Query("page") int page, @Query("limit") String limit, @Query("column_id") String column_id);

    //评测
    @GET("followList")
    Observable<EvaluationBean> getCollectedReviewList(@Query("user_id") String user_id, @Query("page") int page, @Query("limit") String limit, @Query("column_id") String column_id);

    //  品牌列表
    @GET("brand")
    Observable<BrandBean> getBrandList(@Query("page") String page, @Query("limit") String limit);

    //礼物
    @GET("active")
    Observable<GiftBean> getGiftActiveList(@Query("page") int page, @Query("limit") String limit);

    //  我的浏览记录列表
    @GET("getBrowse")
    Observable<BrowaeNetBean> getBrowaeList(@Query("user_id") String user_id, @Query("page") int page, @Query("limit") String limit);


    /**
     * One of five getBrowseRecord calls that share the same six descriptive fields; only the
     * content id field, here girl_img_id, tells the server which kind of item was viewed.
     */
    @FormUrlEncoded
    @POST("getBrowseRecord")
    Observable<NetBean> getBrowseRecordBelle(@Field("user_id") int user_id, @Field("girl_img_id") int girl_img_id, @Field("platform") String platform, @Field("is_banner") String is_banner, @Field("is_ad") String is_ad, @Field("mobile_system") String mobile_system, @Field("mobile_model") String mobile_model);


    /**
     * Browse record for a video, identified by forum_id.
     */
    @FormUrlEncoded
    @POST("getBrowseRecord")
    Observable<NetBean> getBrowseRecordVideo(@Field("user_id") int user_id, @Field("forum_id") int forum_id, @Field("platform") String platform, @Field("is_banner") String is_banner, @Field("is_ad") String is_ad, @Field("mobile_system") String mobile_system, @Field("mobile_model") String mobile_model);

    /**
     * Browse record for an information article, identified by knowledge_id.
     */
    @FormUrlEncoded
    @POST("getBrowseRecord")
    Observable<NetBean> getBrowseRecordInformation(@Field("user_id") int user_id, @Field("knowledge_id") int knowledge_id, @Field("platform") String platform, @Field("is_banner") String is_banner, @Field("is_ad") String is_ad, @Field("mobile_system") String mobile_system, @Field("mobile_model") String mobile_model);

    /**
     * Browse record for a news flash, identified by news_flash_id.
     */
    @FormUrlEncoded
    @POST("getBrowseRecord")
    Observable<NetBean> getBrowseRecordNewsFlashInfo(@Field("user_id") int user_id, @Field("news_flash_id") int news_flash_id, @Field("platform") String platform, @Field("is_banner") String is_banner, @Field("is_ad") String is_ad, @Field("mobile_system") String mobile_system, @Field("mobile_model") String mobile_model);

    /**
     * Browse record for an evaluation, identified by evaluation_id.
     */
    @FormUrlEncoded
    @POST("getBrowseRecord")
    Observable<NetBean> getBrowseRecordEvaluation(@Field("user_id") int user_id, @Field("evaluation_id") int evaluation_id, @Field("platform") String platform, @Field("is_banner") String is_banner, @Field("is_ad") String is_ad, @Field("mobile_system") String mobile_system, @Field("mobile_model") String mobile_model);


    /**
     * Shares the Login path with login below; this variant sends open_id, photo, name and sex, and
     * isPhoneLogin lets the server tell the two request shapes apart.
     */
    @FormUrlEncoded
    @POST("Login")
    Observable<UserNetBean> wxlogin(@Field("open_id") String open_id, @Field("photo") String photo, @Field("name") String name, @Field("sex") String sex, @Field("isPhoneLogin") int isPhoneLogin);

    /**
     * Phone login on the same Login path, sending mobile and password with the isPhoneLogin flag.
     */
    @FormUrlEncoded
    @POST("Login")
    Observable<UserNetBean> login(@Field("mobile") String mobile, @Field("password") String password, @Field("isPhoneLogin") int isPhoneLogin);

    /**
     * Requests a code for a mobile number; code_type is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("getCode")
    Observable<NetBean> getCode(@Field("mobile") String mobile, @Field("code_type") String code_type);

    /**
     * Registration sends the code obtained through getCode together with platform and OS details.
     */
    @FormUrlEncoded
    @POST("setMobileRegister")
    Observable<RegistBean> setMobileRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("platform") String platform, @Field("mobile_system") String mobile_system);


    /**
     * Each modifyUserInfo method sends the user id plus exactly one changed field, here photo, so
     * the server updates only what is present.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<NetBean> modifyInfo(@Field("id") String id, @Field("photo") String photo);

    /**
     * Same path as modifyInfo, carrying username instead of photo.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<NetBean> changeNickName(@Field("id") String id, @Field("username") String username);

    /**
     * Sex is an int here, so it is always present in the body.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<NetBean> modifyUserSex(@Field("id") String id, @Field("sex") int sex);

    /**
     * Same path, carrying city as the single changed field.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<NetBean> modifyUserCity(@Field("id") String id, @Field("city") String city);

    /**
     * Password reset by mobile, new password and code, with no user id.
     */
    @FormUrlEncoded
    @POST("getForgotPsswrod")
    Observable<NetBean> setPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    //         验证手机号码
    @FormUrlEncoded
    @POST("getUserMobile")
    Observable<NetBean> modifyUserBindMobile(@Field("id") String id, @Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * bindWechatPhone and bindPhone have identical signatures and path, so they produce the same
     * request.
     */
    @FormUrlEncoded
    @POST("getWechatMobile")
    Observable<NetBean> bindWechatPhone(@Field("id") String id, @Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);


    /**
     * Same request as bindWechatPhone.
     */
    @FormUrlEncoded
    @POST("getWechatMobile")
    Observable<NetBean> bindPhone(@Field("id") String id, @Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Sends id, mobile, new password and code together in one form body.
     */
    @FormUrlEncoded
    @POST("modifyUserPassword")
    Observable<NetBean> modifyUserPassword(@Field("id") String id, @Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    //    搜索
    @GET("searchAllData")
    Observable<SearchBean> getSearchList(@Query("page") int page, @Query("limit") String limit, @Query("keyword") String keyword);

    //    删除浏览记录
    @POST("deleteBrowByids")
    Observable<NetBean> deledeBrowse(@Body Browse browse);

    /**
     * The Java parameter is named comment_id but its value goes out as evaluation_id; uid rather
     * than user_id identifies the author on this path.
     */
    @FormUrlEncoded
    @POST("add_com")
    Observable<NetBean> getEvaluationAddComment(@Field("evaluation_id") int comment_id, @Field("uid") int uid, @Field("content") String content);

    /**
     * Comment on a video, sent under forum_id.
     */
    @FormUrlEncoded
    @POST("add_com")
    Observable<NetBean> getVideoAddComment(@Field("forum_id") int comment_id, @Field("uid") int uid, @Field("content") String content);

    /**
     * Comment on a news flash, sent under news_flash_id.
     */
    @FormUrlEncoded
    @POST("add_com")
    Observable<NetBean> getNewsFlashInfoAddComment(@Field("news_flash_id") int comment_id, @Field("uid") int uid, @Field("content") String content);

    /**
     * Comment on an image, sent under girlimg_id.
     */
    @FormUrlEncoded
    @POST("add_com")
    Observable<NetBean> getBelleAddComment(@Field("girlimg_id") int comment_id, @Field("uid") int uid, @Field("content") String content);

    /**
     * Comment on an information article, sent under knowledge_id.
     */
    @FormUrlEncoded
    @POST("add_com")
    Observable<NetBean> getInformationAddComment(@Field("knowledge_id") int comment_id, @Field("uid") int uid, @Field("content") String content);

    //    批量取消收藏

    @FormUrlEncoded
    @POST("unfollowBatch")
    Observable<NetBean> batchFollow(@Field("img_id") String img_id, @Field("forum_id") String forum_id, @Field("evaluation_id") String evaluation_id, @Field("knowledge_id") String knowledge_id, @Field("user_id") String user_id);

    /**
     * The leading slash makes the path resolve against the host root and drop any path in the base
     * URL. Because the parameter is a MultipartBody.Part, the annotation carries no name, so the
     * caller must build the part with its own form name and filename.
     */
    @Multipart
    @POST("/api/file_upload/upload")
    Observable<UpLoadBean> uploadFile(@Part MultipartBody.Part file);

    /**
     * Every getUserComment variant pages with String page and limit and selects the thread by its
     * content id field, here forum_id.
     */
    @GET("getUserComment")
    Observable<UserCommentBean> getVideoUserComment(@Query("page") String page, @Query("limit") String limit, @Query("forum_id") int forum_id);

    /**
     * Comments for an information article, selected by knowledge_id.
     */
    @GET("getUserComment")
    Observable<UserCommentBean> getInformationUserComment(@Query("page") String page, @Query("limit") String limit, @Query("knowledge_id") int knowledge_id);


    /**
     * Comments for an evaluation; the Java name evaluation_eval_id is sent as evaluation_id.
     */
    @GET("getUserComment")
    Observable<UserCommentBean> getEvaluationUserComment(@Query("page") String page, @Query("limit") String limit, @Query("evaluation_id") int evaluation_eval_id);

    /**
     * Comments for a news flash item, selected by news_flash_id.
     */
    @GET("getUserComment")
    Observable<UserCommentBean> getNewsFlashInfoUserComment(@Query("page") String page, @Query("limit") String limit, @Query("news_flash_id") int news_flash_id);

    /**
     * Although the parameter is named evaluation_eval_id, its value is sent as girlimg_id, so this
     * returns image comments.
     */
    @GET("getUserComment")
    Observable<UserCommentBean> getBelleUserComment(@Query("page") String page, @Query("limit") String limit, @Query("girlimg_id") int evaluation_eval_id);

    /**
     * Feedback form with content, uid and contact_way; a null contact_way is left out of the body.
     */
    @FormUrlEncoded
    @POST("feedback_submit")
    Observable<NetBean> feedback_submit(@Field("content") String content, @Field("uid") String uid, @Field("contact_way") String contact_way);


    /**
     * Takes no parameters.
     */
    @GET("getChargeBrandAndArea")
    Observable<ChargeBrandAndAreaBean> getChargeBrandAndArea();
}
