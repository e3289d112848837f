/*
 * Wraps the podcast ("boke") calls of BokeApiInterface: creating, editing, ending and deleting a
 * podcast, its materials, pictures, likes, message list, type list and server time. Each method
 * hands the interface's observable and the caller's subscriber to RetrofitUtil.subscribe and
 * returns at once, so results arrive only through the subscriber. The shared instance from
 * getInstance() needs create() before first use, since apiInterface stays null until then. Several
 * methods pass their arguments in another order, or to an interface method with another name, so a
 * wrapper's parameter order does not tell you the interface's.
 */
package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.BokeApiInterface;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.bean.AddPodcastBean;
import com.dalrania.lightinquiry.frame.net.bean.BokeDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.BokeTypeListBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.MaterialBean;
import com.dalrania.lightinquiry.frame.net.bean.NowTime;
import com.dalrania.lightinquiry.frame.net.bean.PriaseBean;
import com.dalrania.lightinquiry.frame.net.bean.SocketMsgDiscussBean;

import rx.Subscriber;

/**
 * The calls of BokeApiInterface that the screens make, in the way of VedioApiIml: each request runs on the io
 * scheduler and the subscriber is called back on the main thread.
 */
public class BokeApiIml {

    static BokeApiIml iml;

    public BokeApiInterface apiInterface;

    public static BokeApiIml getInstance() {
        if (iml == null) {
            synchronized (BokeApiIml.class) {
                if (iml == null) {
                    iml = new BokeApiIml();
                }
            }
        }
        return iml;
    }

    public BokeApiIml create() {
        // Sets the field on the shared instance, so every holder of getInstance() uses the same
        // interface; a later call replaces it.
        iml.apiInterface = RetrofitUtil.getInstance().create(BokeApiInterface.class);
        return iml;
    }

    /**
     * start_time is handed to the interface before pay_type, the reverse of this method's order;
     * start_time is a String and pay_type an int, so the two cannot be confused at compile time.
     * uid, name, cate_id and price keep their places.
     */
    public void addPodcast(String uid, String name, int cate_id, int pay_type, String start_time, String price, Subscriber<AddPodcastBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.addPodcast(uid, name, cate_id, start_time, pay_type, price), subscriber);
    }

    public void getBokeMsgList(String id, String page, String isType, Subscriber<SocketMsgDiscussBean> subscriber) {
        // Goes to the interface method named getBoketMsgList, with id, page and isType in the
        // caller's order.
        RetrofitUtil.subscribe(apiInterface.getBoketMsgList(id, page, isType), subscriber);
    }

    public void getBokeTypeList(String userId, Subscriber<BokeTypeListBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getBokeTypeList(userId), subscriber);
    }

    public void getLiveDetail(String userId, Subscriber<BokeDetailBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getLiveDetail(userId), subscriber);
    }

    /**
     * The interface gets user_id first and podcast_id second, the reverse of this method's
     * parameters. Both are strings, so callers must keep this method's order.
     */
    public void getMaterialList(String podcast_id, String user_id, Subscriber<MaterialBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.get_material_list(user_id, podcast_id), subscriber);
    }

    /**
     * Takes no arguments; the time comes back only as a NowTime passed to the subscriber.
     */
    public void getNowTime(Subscriber<NowTime> subscriber) {
        RetrofitUtil.subscribe(apiInterface.get_now_time(), subscriber);
    }

    public void getUpPriase(String podcastId, String userId, String id, Subscriber<PriaseBean> subscriber) {
        // Goes through up_priase with podcastId, userId and id in the same order.
        RetrofitUtil.subscribe(apiInterface.up_priase(podcastId, userId, id), subscriber);
    }

    public void getUserBokeList(String userId, int page, Subscriber<HomeBokeListBean> subscriber) {
        // page goes first to the interface, ahead of userId.
        RetrofitUtil.subscribe(apiInterface.getUserBokeList(page, userId), subscriber);
    }

    public void podcast_delete(String podcast_id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.podcast_delete(podcast_id), subscriber);
    }

    public void podcast_end(String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.podcast_end(id), subscriber);
    }

    public void upDatePic(String podcastId, String userId, String matter, Subscriber<NetBean> subscriber) {
        // Goes through up_sort, while uploadPic below takes the same three strings and goes
        // through up_load_pic. The two differ only in the interface method they call.
        RetrofitUtil.subscribe(apiInterface.up_sort(podcastId, userId, matter), subscriber);
    }

    public void updateLiveIcon(String podcast_id, String icon, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.updateLiveIcon(podcast_id, icon), subscriber);
    }

    public void updatePodcast(String pid, String photo, String name, int cate_id, String start_time, String price, String speaker, String synopsis, String outline, Subscriber<NetBean> subscriber) {
        // All nine values pass in the caller's order; cate_id is the only int among them.
        RetrofitUtil.subscribe(apiInterface.updatePodcast(pid, photo, name, cate_id, start_time, price, speaker, synopsis, outline), subscriber);
    }

    public void update_live_text(String podcast_id, String text, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.update_live_text(podcast_id, text), subscriber);
    }

    public void update_live_title(String podcast_id, String title, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.update_live_title(podcast_id, title), subscriber);
    }

    public void uploadPic(String podcastId, String userId, String matter, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.up_load_pic(podcastId, userId, matter), subscriber);
    }
}
