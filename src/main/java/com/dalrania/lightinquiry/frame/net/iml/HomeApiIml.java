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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
        iml.apiInterface = RetrofitUtil.getInstance().create(HomeApiInterface.class);
        return iml;
    }

    public void getAdvertisement(String type, Subscriber<BannerBean> subscriber) {
        apiInterface.getAdvertisement(type).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getBrowseRecord(String user_id, int browse_type, String podcast_id, String knowledge_id, String forum_id, String live_id, Subscriber<NetBean> subscriber) {
        apiInterface.getBrowseRecord(user_id, browse_type, podcast_id, knowledge_id, forum_id, live_id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getGankIoHomeData(Subscriber<GankIOBean> subscriber) {
        apiInterface.getGankIoHomeData().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getHomeAudioList(Subscriber<AudioBean> subscriber) {
        apiInterface.getHomeAudioList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getHomeBokeList(int page, int is_hot, Subscriber<HomeBokeListBean> subscriber) {
        apiInterface.getHomeBokeList(page, is_hot).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getHomeXJ(int page, String is_home, String is_hot, Subscriber<HomeXJListBean> subscriber) {
        apiInterface.getHomeXJ(is_home, page, is_hot).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getHomeXJlist(String tag, int page, String is_home, Subscriber<HomeXJListBean> subscriber) {
        apiInterface.getHomeXJlist(tag, page, is_home).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** The callers pass the type and the page; the sort is 0. */
    public void getInformationIndex(int new_type, int current_page, Subscriber<NewsFlashBean> subscriber) {
        apiInterface.getInformationIndex(0, new_type, current_page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** The callers pass the type and the page; the sort is 0. */
    public void getindexInformation(int new_type, int current_page, Subscriber<NewsFlashTextBean> subscriber) {
        apiInterface.getindexInformation(0, new_type, current_page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void searchMethod(String search, Subscriber<SearchBean> subscriber) {
        apiInterface.searchMethod(search).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void searchMoreMethod(String search, int type, int page, Subscriber<SearchMoreBean> subscriber) {
        apiInterface.searchMoreMethod(search, type, page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
