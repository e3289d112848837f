/*
 * Keeps one shared instance that wraps a Retrofit-made VedioApiInterface and runs the forum detail
 * request on the io scheduler, delivering the result on the Android main thread. Callers take
 * getInstance, then call create before getForumDetail, because apiInterface stays null until
 * create sets it.
 */
package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.VedioApiInterface;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VedioApiIml {

    static VedioApiIml iml;

    public VedioApiInterface apiInterface;

    public static VedioApiIml getInstance(){
        if (iml == null) {
            synchronized (VedioApiIml.class) {
                if (iml == null) {
                    iml = new VedioApiIml();
                }
            }
        }
        return iml;
    }

    /**
     * Sets the interface on the shared instance iml rather than on this, and returns that instance
     * so getInstance().create() can be chained.
     */
    public VedioApiIml create() {
        iml.apiInterface = RetrofitUtil.getInstance().create(VedioApiInterface.class);
        return iml;
    }

    public void getForumDetail(String user_id, String id, Subscriber<VedioDetailBean> subscriber){
        apiInterface.getForumDetail(user_id,id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
