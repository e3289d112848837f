/*
 * Retrofit service declarations for a knowledge audio list and for following, unfollowing,
 * checking follow status and reporting content. Each method returns an RxJava 1 Observable, so no
 * request is sent until it is subscribed. Every parameter goes into the URL query string.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AudioApiInterface {

    /**
     * The sort, new_type and current_page triple matches the home information feeds; the response
     * decodes into KnowledgeIndexBean.
     */
    @GET("api/CarApi/knowledgeIndex")
    Observable<KnowledgeIndexBean> getAudioListData(@Query("sort") int sort, @Query("new_type") int new_type, @Query("current_page") int current_page);


    //关注与未关注
    @GET("api/CarApi/follow")
    Observable<NetBean> getFollow(@Query("user_id") String follow_id, @Query("type") String type, @Query("id") String id);

    //取消关注
    @GET("api/CarApi/unfollow")
    Observable<NetBean> unFollow(@Query("user_id") String follow_id, @Query("type") String type, @Query("id") String id);

    //查询是否关注
    @GET("api/CarApi/selectIsFollow")
    Observable<SelectIsFollowBean> getSelectIsFollow(@Query("user_id") int user_id, @Query("type") int type, @Query("id") int id);

    /**
     * Unlike the follow and unfollow calls, user_id and type are ints here while id stays a
     * String.
     */
    @GET("api/CarApi/report")
    Observable<NetBean> getReport(@Query("user_id") int user_id, @Query("type") int type, @Query("id") String id);
}
