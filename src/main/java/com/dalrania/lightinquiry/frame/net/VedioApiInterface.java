/*
 * Retrofit service with one GET call that fetches a single forum detail for a user and item id,
 * decoded into VedioDetailBean.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface VedioApiInterface {
    //拿视频
    @GET("api/CarApi/forum_detail")
    Observable<VedioDetailBean> getForumDetail(@Query("user_id") String user_id, @Query("id") String id);
}
