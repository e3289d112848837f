/*
 * Sends follow, unfollow, report, follow-status and audio-list requests through an
 * AudioApiInterface built by RetrofitUtil. Each method passes the interface's observable and the
 * caller's subscriber to RetrofitUtil.subscribe and returns at once, so results arrive only
 * through the subscriber. One shared instance holds the interface: getInstance() makes it and
 * create() fills apiInterface. create() has to run before any request method, because apiInterface
 * is null until then.
 */
package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.AudioApiInterface;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;

import rx.Subscriber;

/**
 * The calls of AudioApiInterface that the screens make, in the way of VedioApiIml: each request runs on the io
 * scheduler and the subscriber is called back on the main thread.
 */
public class AudioApiIml {

    /**
     * Created lazily by getInstance() and then kept; create() writes the interface into this
     * instance.
     */
    static AudioApiIml iml;

    public AudioApiInterface apiInterface;

    public static AudioApiIml getInstance() {
        if (iml == null) {
            synchronized (AudioApiIml.class) {
                if (iml == null) {
                    iml = new AudioApiIml();
                }
            }
        }
        return iml;
    }

    public AudioApiIml create() {
        // Writes to the shared instance rather than to this; both are the same object when reached
        // through getInstance(). A second call replaces the interface for every holder of the
        // instance.
        iml.apiInterface = RetrofitUtil.getInstance().create(AudioApiInterface.class);
        return iml;
    }

    public void getFollow(String follow_id, String type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getFollow(follow_id, type, id), subscriber);
    }

    /**
     * sort, new_type and current_page go to getAudioListData unchanged and in the same order.
     */
    public void getHomeAudioList(int sort, int new_type, int current_page, Subscriber<KnowledgeIndexBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getAudioListData(sort, new_type, current_page), subscriber);
    }

    public void getReport(int user_id, int type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getReport(user_id, type, id), subscriber);
    }

    public void getSelectIsFollow(int user_id, int type, int id, Subscriber<SelectIsFollowBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getSelectIsFollow(user_id, type, id), subscriber);
    }

    public void unFollow(String follow_id, String type, String id, Subscriber<NetBean> subscriber) {
        RetrofitUtil.subscribe(apiInterface.unFollow(follow_id, type, id), subscriber);
    }
}
