/*
 * Declares the server endpoints as a Retrofit interface, one method per request, each returning an
 * rx Observable of a typed reply. @Query parameters go into the URL and @Field parameters into a
 * form-encoded body, which is why every @Field method also carries @FormUrlEncoded.
 * ApiUtils.createApi turns the interface into a client bound to Config.HOST, and
 * CommonApiUtils.getObservable and SubscriberWrapper are built to wrap the Observables it returns.
 * Several paths are mapped by more than one method, differing only in the fields sent or in the
 * reply class Gson fills.
 */
package com.dalrania.lightinquiry.net.retrofit.impl;

import com.dalrania.lightinquiry.bean.normalBean.AddCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.BrandSelectResponse;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.DeleteCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.QueryCarResponse;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectResponse;
import com.dalrania.lightinquiry.bean.normalBean.UpdateCarResponse;
import com.dalrania.lightinquiry.net.request.LoginNormalRequest;
import com.dalrania.lightinquiry.net.retrofit.response.ClickLikeResponse;
import com.dalrania.lightinquiry.net.retrofit.response.HomeListContentResponse;
import com.dalrania.lightinquiry.net.retrofit.response.HomeListSliderResponse;
import com.dalrania.lightinquiry.net.retrofit.response.TempAccountResponse;
import com.dalrania.lightinquiry.net.retrofit.response.car300.CarAssessmentRecordResponse;
import com.dalrania.lightinquiry.net.retrofit.response.car300.CarDelRecordResponse;
import com.dalrania.lightinquiry.net.retrofit.response.found.ActivityAreaResponse;
import com.dalrania.lightinquiry.net.retrofit.response.login.LoginCommonResponse;
import com.dalrania.lightinquiry.net.retrofit.response.login.StartPageResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.MainTableResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.MyCarResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.SnapSearchResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.TabComResponse;
import com.dalrania.lightinquiry.net.retrofit.response.main.UnReadMsgResponse;
import com.dalrania.lightinquiry.net.retrofit.response.mine.UserLevelRefreshResponse;
import com.dalrania.lightinquiry.net.retrofit.response.mine.UserLevelResponse;
import com.dalrania.lightinquiry.net.retrofit.response.pollqustion.VoteQuestionResponse;
import com.dalrania.lightinquiry.net.retrofit.response.skin.SkinResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * Description：API方法
 */
public interface ApiManager {

    /**************************************Car300相关接口********************************************/

    /**
     * 获取车辆估价记录
     */
    @GET("/car300/getValuationRecord")
    Observable<CarAssessmentRecordResponse> queryAssessmentRecord(@Query("userId") int userId);

    /***
     * 按ID删除车辆估价记录
     */
    @FormUrlEncoded
    @POST("/car300/delValuationRecordByIDs")
    Observable<CarDelRecordResponse> delAssessmentRecord(@Field("ids") String params);

    /***
     * 删除车辆估价记录
     */
    @FormUrlEncoded
    @POST("/car300/delValuationRecordByUserID")
    Observable<CarDelRecordResponse> delAllAssessmentRecord(@Field("userID") int params);

    /****************************************车辆管理接口********************************************/

    @GET("/userCarStandardNew/toAddPage?parentID=0")
    Observable<BrandSelectResponse> getAllCarBrand();

    /**
     * Same path as getAllCarBrand, but parentID is passed in rather than fixed in the URL, and the
     * reply is parsed as SeriesSelectResponse instead of BrandSelectResponse.
     */
    @GET("/userCarStandardNew/toAddPage")
    Observable<SeriesSelectResponse> getCarSeriesFromBrand(@Query("parentID") int parentID);

    /**
     * Identical to getCarSeriesFromBrand in path, query key and reply type; only the method name
     * differs, so which level comes back depends solely on the parentID passed.
     */
    @GET("/userCarStandardNew/toAddPage")
    Observable<SeriesSelectResponse> getCarEmissionFromSeries(@Query("parentID") int parentID);

    @FormUrlEncoded
    @POST("/userCarNew/userCarAdd")
    Observable<AddCarResponse> addCar(@Field("carBrandID") int carBrandID, @Field("carModelID") int carModelID, @Field("carOriginID") int carOriginID
            , @Field("carSerieID") int carSerieID, @Field("carYearID") int carYearID, @Field("userID") int userID);

    /**
     * Posts to the same path as addCar but leaves out carModelID and carYearID. Here carSerieID
     * comes before carOriginID, unlike addCar, so swapping the two ints compiles but sends the
     * wrong values.
     */
    @FormUrlEncoded
    @POST("/userCarNew/userCarAdd")
    Observable<AddCarResponse> addCarForNoEmission(@Field("carBrandID") int carBrandID, @Field("carSerieID") int carSerieID, @Field("carOriginID") int carOriginID
            , @Field("userID") int userID);

    /**
     * userID is a String here while the add methods take an int; Retrofit writes both as text, so
     * equal numbers look the same on the wire.
     */
    @GET("/userCarNew/selectUserCar")
    Observable<QueryCarResponse> getCarList(@Query("userID") String userID);


    /**
     * Same fields as addCar plus carID, which picks the record to change; userID is a String here.
     */
    @FormUrlEncoded
    @POST("/userCarNew/update")
    Observable<UpdateCarResponse> updateCar(@Field("carBrandID") int carBrandID, @Field("carID") int carID, @Field("carModelID") int carModelID, @Field("carOriginID") int carOriginID
            , @Field("carSerieID") int carSerieID, @Field("carYearID") int carYearID, @Field("userID") String userID);

    /**
     * Update counterpart of addCarForNoEmission: carModelID and carYearID are left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/userCarNew/update")
    Observable<UpdateCarResponse> updateCarForNoEmission(@Field("carBrandID") int carBrandID, @Field("carID") int carID, @Field("carSerieID") int carSerieID, @Field("carOriginID") int carOriginID, @Field("userID") String userID);


    @FormUrlEncoded
    @POST("/userCarNew/delete")
    Observable<DeleteCarResponse> deleteCar(@Field("carID") int carID, @Field("userID") String userID);


    /**
     * Same two form fields as deleteCar but a different path and reply class.
     */
    @FormUrlEncoded
    @POST("/userCarNew/defaultCar")
    Observable<DefaultCarResponse> setDefaultCar(@Field("carID") int carID, @Field("userID") String userID);


    /*****************************************登录注册相关接口********************************************/

    @GET("/userBasicInfo/sendUserRegisterCode")
    Observable<LoginCommonResponse> sendUserRegisterCode(@Query("userPhone") String userPhone, @Query("thirdPartyType") int thirdPartyType);

    /**
     * Replies are read into the nested LoginNormalRequest.LoginRes type rather than a class from
     * the response package; all four values go out as query parameters.
     */
    @GET("/userBasicInfo/queryThirdPartyID")
    Observable<LoginNormalRequest.LoginRes> queryThirdPartyID(@Query("thirdPartyUid") String thirdPartyUid, @Query("signature") String signature, @Query("userToken") String userToken, @Query("thirdPartyType") int thirdPartyType);

    @POST("/user/visitorAccount")
    Observable<TempAccountResponse> createUser();

    /*****************************************发现模块相关接口****************************************/

    @GET("/foundPoster/startPage")
    Observable<StartPageResponse> queryStartPage(@Query("resolution") String resolution);

    @GET("/foundPoster/queryFoundPoster")
    Observable<ActivityAreaResponse> getActivityArea();

    /*****************************************问答模块相关接口*****************************************/

    @GET("/util/getNewYearElementConfig")
    Observable<SkinResponse> querySkinConfig();

    /**
     * getHomeAdList parses into the same HomeListSliderResponse class from a different path.
     */
    @GET("/question/getIndexPoster")
    Observable<HomeListSliderResponse> getHomeSliderList();

    /**
     * Shares its path and four query keys with getMainTableMyCarQuestion; only the reply class
     * differs, so the caller must pick the method whose class fits the reply the server sends for
     * the given type.
     */
    @GET("/question/getHomePageQuestion_1_9")
    Observable<TabComResponse> getMainTableTabQuestion(@Query("numPerPage") int numPerPage, @Query("pageNum") int pageNum, @Query("type") String type, @Query("userID") String userID);

    /**
     * Same request as getMainTableTabQuestion, read into MyCarResponse.
     */
    @GET("/question/getHomePageQuestion_1_9")
    Observable<MyCarResponse> getMainTableMyCarQuestion(@Query("numPerPage") int numPerPage, @Query("pageNum") int pageNum, @Query("type") String type, @Query("userID") String userID);

    /**
     * The brand ID is sent as a String query value; Retrofit leaves a null query value out of the
     * URL.
     */
    @GET("/question/getIndexPageInfo")
    Observable<HomeListContentResponse> getHomeContentList(@Query("defaultCarBrandID") String defaultCarBrandID);

    @GET("/question/getTableSort")
    Observable<MainTableResponse> getMainTable();

    @GET("/question/getDiscoverPoster")
    Observable<HomeListSliderResponse> getHomeAdList();

    /**
     * questionContent travels as a URL query value, so Retrofit URL-encodes it, non-ASCII text
     * included.
     */
    @GET("/questionSearch/associateSearch")
    Observable<SnapSearchResponse> querySnapList(@Query("questionContent") String questionContent);


    /**
     * The three ints and two strings are posted as form fields; Retrofit leaves a null String
     * field out of the body.
     */
    @FormUrlEncoded
    @POST("/vote/userVote")
    Observable<VoteQuestionResponse> voteUserVote(@Field("optionID") int optionID, @Field("userID") int userID, @Field("voteContent") String voteContent, @Field("voteID") int voteID, @Field("voteImage") String voteImage);

    /**
     * Sends answerUserID, messageType and voteSpeechLength instead of voteUserVote's option and
     * image; every vote method shares the VoteQuestionResponse reply class.
     */
    @FormUrlEncoded
    @POST("/vote/userInquire")
    Observable<VoteQuestionResponse> voteUserInquire(@Field("answerUserID") int answerUserID, @Field("messageType") int messageType, @Field("voteContent") String voteContent, @Field("voteID") int voteID, @Field("voteSpeechLength") int voteSpeechLength);

    /**
     * Same fields as voteUserInquire except userID takes the place of answerUserID, on a different
     * path.
     */
    @FormUrlEncoded
    @POST("/vote/userAnswer")
    Observable<VoteQuestionResponse> voteUserAnswer(@Field("messageType") int messageType, @Field("userID") int userID, @Field("voteContent") String voteContent, @Field("voteID") int voteID, @Field("voteSpeechLength") int voteSpeechLength);

    /**
     * signature is posted as given; nothing in this interface computes it.
     */
    @FormUrlEncoded
    @POST("/vote/answerApplaud")
    Observable<VoteQuestionResponse> answerApplaud(@Field("applaudToUserID") int applaudToUserID, @Field("applaudUserID") int applaudUserID, @Field("voteID") int voteID, @Field("signature") String signature);

    @FormUrlEncoded
    @POST("/userCollect/voteCollect")
    Observable<VoteQuestionResponse> voteCollect(@Field("userID") int userID, @Field("voteID") int voteID);

    /**
     * 提问问题
     */
    @FormUrlEncoded
    @POST("/userAnswer/userQuiz")
    Observable<VoteQuestionResponse> userAskQuestion(@Field("answerUserID") int answerUserID, @Field("questionID") int questionID
            , @Field("messageType") int messageType, @Field("answerContent") String answerContent, @Field("speechLength") int speechLength);

    /**
     * 回答问题
     */
    @FormUrlEncoded
    @POST("/userAnswer/carFriendAnswerQuestion")
    Observable<VoteQuestionResponse> userAnswerQuestion(@Field("answerUserID") int answerUserID, @Field("questionID") int questionID
            , @Field("messageType") int messageType, @Field("answerContent") String answerContent, @Field("speechLength") int speechLength);

    /**
     * voteOptions is a single String field, so all options must already be encoded into that
     * string before the call.
     */
    @FormUrlEncoded
    @POST("/vote/addVoteQuestion")
    Observable<VoteQuestionResponse> addVoteQuestion(@Field("userID") int userID, @Field("validTime") int validTime, @Field("voteImg") String voteImg, @Field("voteOptions") String voteOptions, @Field("voteTitle") String voteTitle);


    @GET("/userMessage/getMeMessageNoReadCount_1_6")
    Observable<UnReadMsgResponse> getMeMessageNoReadCount(@Query("userID") String userID);

    /**
     * Every field here is a String, unlike answerApplaud's int IDs; replies fill
     * ClickLikeResponse.
     */
    @FormUrlEncoded
    @POST("/applaud/expertApplaud_1_6")
    Observable<ClickLikeResponse> clickLike(@Field("expertID") String expertID, @Field("userID") String userID, @Field("questionID") String questionID, @Field("signature") String signature);

    /**
     * Mirror of clickLike on another path: applaudToUserID and applaudUserID replace expertID and
     * userID.
     */
    @FormUrlEncoded
    @POST("/userAnswer/answerApplaud")
    Observable<ClickLikeResponse> clickLike2User(@Field("applaudToUserID") String applaudToUserID, @Field("applaudUserID") String applaudUserID, @Field("questionID") String questionID, @Field("signature") String signature);


    /***************************************等级接口*****************************************************/

    @GET("/scoreRecord/queryUserLevel")
    Observable<UserLevelResponse> queryUserLevel(@Query("userID") String userID);

    /**
     * Same userID query as queryUserLevel but a separate path, with the reply read as
     * UserLevelRefreshResponse.
     */
    @GET("/scoreRecord/levelRefresh")
    Observable<UserLevelRefreshResponse> refreshUserLevel(@Query("userID") String userID);

}
