/*
 * Wraps HomeApiInterface for the home and search screens: banners, browse records, audio, boke and
 * XJ lists, news lists and search. getInstance() gives the one shared instance, and create() must
 * fill apiInterface before any request is made. Each method passes the interface's observable and
 * the caller's subscriber to RetrofitUtil.subscribe. The two news methods fix the sort argument at
 * 0.
 */
package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.HomeApiInterface;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.bean.AudioBean;
import com.dalrania.lightinquiry.frame.net.bean.BannerBean;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashTextBean;
import com.dalrania.lightinquiry.frame.net.bean.SearchBean;
import com.dalrania.lightinquiry.frame.net.bean.SearchMoreBean;

import rx.Subscriber;

/**
 * The calls of HomeApiInterface that the screens make, in the way of VedioApiIml: each request runs on the io
 * scheduler and the subscriber is called back on the main thread.
 */
public class HomeApiIml {

    static HomeApiIml iml;

    public HomeApiInterface apiInterface;

    public static HomeApiIml getInstance() {
        if (iml == null) {
            synchronized (HomeApiIml.class) {
                if (iml == null) {
                    iml = new HomeApiIml();
                }
            }
        }
        return iml;
    }

    public HomeApiIml create() {
        // Builds the interface from RetrofitUtil.getInstance() with no host argument. It replaces
        // any earlier interface on the shared instance.
        iml.apiInterface = RetrofitUtil.getInstance().create(HomeApiInterface.class);
        return iml;
    }

    public void getAdvertisement(String type, Subscriber<BannerBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getAdvertisement(type), subscriber);
    }

    public void getBrowseRecord(String user_id, int browse_type, String podcast_id, String knowledge_id, String forum_id, String live_id, Subscriber<NetBean> subscriber) {
        // The user id, browse_type and the four content ids go to getBrowseRecord in the same
        // order; the ids are all strings.
        RetrofitUtil.subscribe(apiInterface.getBrowseRecord(user_id, browse_type, podcast_id, knowledge_id, forum_id, live_id), subscriber);
    }

    public void getGankIoHomeData(Subscriber<GankIOBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getGankIoHomeData(), subscriber);
    }

    public void getHomeAudioList(Subscriber<AudioBean> subscriber) {
        // Shares its name with AudioApiIml.getHomeAudioList, but this one takes no sort, type or
        // page and delivers an AudioBean rather than a KnowledgeIndexBean.
        RetrofitUtil.subscribe(apiInterface.getHomeAudioList(), subscriber);
    }

    public void getHomeBokeList(int page, int is_hot, Subscriber<HomeBokeListBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getHomeBokeList(page, is_hot), subscriber);
    }

    public void getHomeXJ(int page, String is_home, String is_hot, Subscriber<HomeXJListBean> subscriber) {
        // The interface gets is_home first, then page, then is_hot, while this method takes page
        // first; is_home and is_hot are both strings, so their relative order matters.
        RetrofitUtil.subscribe(apiInterface.getHomeXJ(is_home, page, is_hot), subscriber);
    }

    public void getHomeXJlist(String tag, int page, String is_home, Subscriber<HomeXJListBean> subscriber) {
        // Unlike getHomeXJ, keeps tag, page and is_home in the caller's order and sends no is_hot.
        RetrofitUtil.subscribe(apiInterface.getHomeXJlist(tag, page, is_home), subscriber);
    }

    /** The callers pass the type and the page; the sort is 0. */
    public void getInformationIndex(int new_type, int current_page, Subscriber<NewsFlashBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getInformationIndex(0, new_type, current_page), subscriber);
    }

    /** The callers pass the type and the page; the sort is 0. */
    public void getindexInformation(int new_type, int current_page, Subscriber<NewsFlashTextBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getindexInformation(0, new_type, current_page), subscriber);
    }

    public void searchMethod(String search, Subscriber<SearchBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.searchMethod(search), subscriber);
    }

    public void searchMoreMethod(String search, int type, int page, Subscriber<SearchMoreBean> subscriber) {
        // Sends type and page along with the search text; searchMethod above sends only the text
        // and delivers a SearchBean instead.
        RetrofitUtil.subscribe(apiInterface.searchMoreMethod(search, type, page), subscriber);
    }
}
