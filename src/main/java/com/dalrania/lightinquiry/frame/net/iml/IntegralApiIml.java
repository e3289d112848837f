package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.HomeApiInterface;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ScoreMallListRequest;

import rx.Subscriber;

/**
 * The calls of HomeApiInterface that the screens make, in the way of VedioApiIml: each request runs on the io
 * scheduler and the subscriber is called back on the main thread. Its base is the user API (Config.HOST).
 */
public class IntegralApiIml {

    static IntegralApiIml iml;

    public HomeApiInterface apiInterface;

    public static IntegralApiIml getInstance() {
        if (iml == null) {
            synchronized (IntegralApiIml.class) {
                if (iml == null) {
                    iml = new IntegralApiIml();
                }
            }
        }
        return iml;
    }

    public IntegralApiIml create() {
        iml.apiInterface = RetrofitUtil.getInstance(Config.HOST).create(HomeApiInterface.class);
        return iml;
    }

    public void getIntegralData(Subscriber<ScoreMallListRequest.Res> subscriber) {
        RetrofitUtil.subscribe(apiInterface.getIntegralData(), subscriber);
    }
}
