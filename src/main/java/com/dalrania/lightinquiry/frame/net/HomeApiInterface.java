/*
 * Retrofit declarations for home-screen content: information feeds, a prize goods list, knowledge
 * audio, podcast and forum lists, search, advertisements and browse-record posting. Most paths sit
 * under api/CarApi, but two relative paths sit outside that prefix and are joined to the base URL
 * as written. Each method returns an RxJava 1 Observable that sends its request when subscribed.
 */
package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.net.bean.AudioBean;
import com.dalrania.lightinquiry.frame.net.bean.BanearBean2;
import com.dalrania.lightinquiry.frame.net.bean.BannerBean;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashTextBean;
import com.dalrania.lightinquiry.frame.net.bean.SearchBean;
import com.dalrania.lightinquiry.frame.net.bean.SearchMoreBean;
import com.dalrania.lightinquiry.net.request.ScoreMallListRequest;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeApiInterface {


    /**
     * indexInformation and InformationIndex take the same sort, new_type and current_page triple
     * but decode into different bean types.
     */
    @GET("api/CarApi/indexInformation")
    Observable<NewsFlashTextBean> getindexInformation(@Query("sort") int sort, @Query("new_type") int new_type, @Query("current_page") int current_page);

    /**
     * This path differs from the previous call only in word order and case, so the two are easy to
     * confuse.
     */
    @GET("api/CarApi/InformationIndex")
    Observable<NewsFlashBean> getInformationIndex(@Query("sort") int sort, @Query("new_type") int new_type, @Query("current_page") int current_page);

    /**
     * Takes no parameters and decodes straight into the request class's nested Res type.
     */
    @GET("prizeExchange/getPrizeGoods")
    Observable<ScoreMallListRequest.Res> getIntegralData();

    /**
     * No parameters; the whole home audio list comes back in one AudioBean.
     */
    @GET("api/CarApi/indexKnowledge")
    Observable<AudioBean> getHomeAudioList();

    /**
     * Same path as the per-user podcast list, filtered here by page and an int is_hot.
     */
    @GET("api/CarApi/podcast_lists")
    Observable<HomeBokeListBean> getHomeBokeList(@Query("page") int page, @Query("is_hot") int is_hot);

    /**
     * forum_lists is declared twice: this variant sends is_home and is_hot, and the next sends a
     * keyword. Retrofit leaves out any query whose argument is null.
     */
    @GET("api/CarApi/forum_lists")
    Observable<HomeXJListBean> getHomeXJ(@Query("is_home") String is_home, @Query("page") int page, @Query("is_hot") String is_hot);

    /**
     * The keyword is passed as the tag argument and combined with page and is_home.
     */
    @GET("api/CarApi/forum_lists")
    Observable<HomeXJListBean> getHomeXJlist(@Query("keyword") String tag, @Query("page") int page, @Query("is_home") String is_home);

    /**
     * Both search methods hit the same path; this one sends only the search text and decodes into
     * SearchBean.
     */
    @GET("api/CarApi/search")
    Observable<SearchBean> searchMethod(@Query("search") String search);

    /**
     * Adding type and page to the same search path returns results decoded as SearchMoreBean.
     */
    @GET("api/CarApi/search")
    Observable<SearchMoreBean> searchMoreMethod(@Query("search") String search, @Query("type") int type, @Query("page") int page);

    /**
     * getAdvertisement is declared twice with the same query; the two differ only in the bean they
     * decode into.
     */
    @GET("api/CarApi/getAdvertisement")
    Observable<BannerBean> getAdvertisement(@Query("type") String type);

    /**
     * The alternate decoding of the advertisement response, into BanearBean2.
     */
    @GET("api/CarApi/getAdvertisement")
    Observable<BanearBean2> getAdvertisements(@Query("type") String type);

    @FormUrlEncoded
    @POST("api/CarApi/getBrowseRecord")
    Observable<NetBean> getBrowseRecord(@Field("user_id") String user_id, @Field("browse_type") int browse_type,
                                        @Field("podcast_id") String podcast_id, @Field("knowledge_id") String knowledge_id,
                                        @Field("forum_id") String forum_id, @Field("live_id") String live_id);

    /**
     * Fixed path with no parameters; the response decodes into GankIOBean.
     */
    @GET("api/data/Android/10/1")
    Observable<GankIOBean> getGankIoHomeData();
}
