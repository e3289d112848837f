/*
 * Retrofit declarations for podcast and live-session endpoints: list and detail lookups, category
 * lookup, creation and editing, material upload and query, like status, server time, ending,
 * deleting and per-field live updates. GET methods send their arguments as query parameters.
 * @FormUrlEncoded POST methods send them as form body fields, and Retrofit requires that
 * annotation for any method using @Field. Every call returns an RxJava 1 Observable that issues
 * its request on subscription, and most write endpoints decode into the shared NetBean code/info
 * envelope.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.bean.AddPodcastBean;
import com.dalrania.lightinquiry.frame.net.bean.BokeDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.BokeTypeListBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.MaterialBean;
import com.dalrania.lightinquiry.frame.net.bean.NowTime;
import com.dalrania.lightinquiry.frame.net.bean.PodcastDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.PriaseBean;
import com.dalrania.lightinquiry.frame.net.bean.SocketMsgDiscussBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BokeApiInterface {

    /**
     * Shares the podcast_lists path with the home list call but filters by user_id instead of
     * is_hot; page is an int while the user id is a String.
     */
    @GET("api/CarApi/podcast_lists")
    Observable<HomeBokeListBean> getUserBokeList(@Query("page") int page,
                                                 @Query("user_id") String userId);


    /**
     * All three parameters, including page and is_type, are sent as strings, so the caller formats
     * any numbers itself; results are messages for the given podcast_id.
     */
    @GET("api/CarApi/message_lists")
    Observable<SocketMsgDiscussBean> getBoketMsgList(@Query("podcast_id") String id,
                                                     @Query("page") String page,
                                                     @Query("is_type") String isType);

    /**
     * Takes the user id first and the podcast id second; both are query strings.
     */
    @GET("api/CarApi/podcast_detail")
    Observable<PodcastDetailBean> getBoketDetail(@Query("user_id") String userId,
                                                 @Query("id") String podcastId);


    /**
     * Looks up live detail by user id alone, with no podcast id.
     */
    @GET("api/CarApi/live_detail")
    Observable<BokeDetailBean> getLiveDetail(@Query("user_id") String userId);


    //获取播客云生成的类型列表
    @GET("api/CarApi/podcast_cate")
    Observable<BokeTypeListBean> getBokeTypeList(@Query("user_id") String userId);

    /**
     * Creation sends six form fields. cate_id and pay_type are ints, while start_time and price
     * are Strings whose format is left to the caller. The response decodes into AddPodcastBean
     * rather than NetBean.
     */
    @FormUrlEncoded
    @POST("api/CarApi/add_podcast")
    Observable<AddPodcastBean> addPodcast(@Field("user_id") String uid,
                                          @Field("name") String name,
                                          @Field("cate_id") int cate_id,
                                          @Field("start_time") String start_time,
                                          @Field("pay_type") int pay_type,
                                          @Field("price") String price);


    //修改播客云接口
    @FormUrlEncoded
    @POST("api/CarApi/update_podcast")
    Observable<NetBean> updatePodcast(@Field("id") String pid,
                                      @Field("photo") String photo,
                                      @Field("name") String name,
                                      @Field("cate_id") int cate_id,
                                      @Field("start_time") String start_time,
                                      @Field("price") String price,
                                      @Field("speaker") String speaker,
                                      @Field("synopsis") String synopsis,
                                      @Field("outline") String outline);


    /**
     * update_sort and matter_upload take the same three fields (podcast_id, user_id, matter) and
     * both return NetBean; only the path differs, so a call to the wrong one would still compile.
     */
    @FormUrlEncoded
    @POST("api/CarApi/update_sort")
    Observable<NetBean> up_sort(@Field("podcast_id") String podcastId,
                                @Field("user_id") String userId,
                                @Field("matter") String matter);

    //上传图片
    @FormUrlEncoded
    @POST("api/CarApi/matter_upload")
    Observable<NetBean> up_load_pic(@Field("podcast_id") String podcastId,
                                    @Field("user_id") String userId,
                                    @Field("matter") String matter);
    //是否查询点赞
    @FormUrlEncoded
    @POST("api/CarApi/is_up")
    Observable<PriaseBean> up_priase(@Field("podcast_id") String podcastId,
                                     @Field("user_id") String userId,
                                     @Field("message_id") String id);


    //获取服务器当前时间
    @GET("api/CarApi/get_now_time")
    Observable<NowTime> get_now_time();

    //结束直播的接口
    @GET("api/CarApi/podcast_end")
    Observable<NetBean> podcast_end(@Query("id") String id);

    //删除直播的接口
    @GET("api/CarApi/podcast_delete")
    Observable<NetBean> podcast_delete(@Query("id") String podcast_id);

    //查询素材
    @FormUrlEncoded
    @POST("api/Carapi/matter_select")
    Observable<MaterialBean> get_material_list(@Field("user_id") String user_id,
                                               @Field("podcast_id") String podcast_id);


    /**
     * Each of the three live updates posts an id form field plus one value field, icon here; the
     * form field is named id even though the parameter is podcast_id.
     */
    @FormUrlEncoded
    @POST("api/CarApi/update_live_icon")
    Observable<NetBean> updateLiveIcon(@Field("id") String podcast_id,
                                       @Field("icon") String icon);

    /**
     * Sends only the title for the live session identified by id.
     */
    @FormUrlEncoded
    @POST("api/CarApi/update_live_title")
    Observable<NetBean> update_live_title(@Field("id") String podcast_id,
                                              @Field("title") String title);
    /**
     * Sends only the text field, with the same id convention as the icon and title updates.
     */
    @FormUrlEncoded
    @POST("api/CarApi/update_live_text")
    Observable<NetBean> update_live_text(@Field("id") String podcast_id,
                                      @Field("text") String text);

}
