/*
 * Wraps a Retrofit-made BokeApiInterface in one shared instance and runs the podcast detail
 * request on the io scheduler, delivering the result on the Android main thread. Callers take
 * getInstace, then call create to set apiInterface before getBokeDetail, which would otherwise
 * find it null.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.net.BokeApiInterface;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.bean.PodcastDetailBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BokeDetailApiIml {

    static BokeDetailApiIml iml;

    public BokeApiInterface apiInterface;

    public static BokeDetailApiIml getInstace(){
        if (iml == null) {
            synchronized (BokeDetailApiIml.class) {
                if (iml == null) {
                    iml = new BokeDetailApiIml();
                }
            }
        }
        return iml;
    }

    /**
     * Writes to the shared iml rather than to this, and returns it so the calls can be chained.
     */
    public BokeDetailApiIml create() {
        iml.apiInterface = RetrofitUtil.getInstance().create(BokeApiInterface.class);
        return iml;
    }

    public void getBokeDetail(String user_id, String id, Subscriber<PodcastDetailBean> subscriber){
        apiInterface.getBoketDetail(user_id,id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
