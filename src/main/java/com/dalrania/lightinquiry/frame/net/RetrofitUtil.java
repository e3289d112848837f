package com.dalrania.lightinquiry.frame.net;

import com.dalrania.lightinquiry.frame.base.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Retrofit of the frame API (api/CarApi/...): Gson replies, RxJava Observables.
 */
public class RetrofitUtil {

    /**
     * Base of the frame API; a setting (the tests, the start runner) may point it at another
     * server before the first request.
     */
    public static String BASE_URL = AppConfig.NET_HOST;

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static Retrofit getInstance() {
        return getInstance(BASE_URL);
    }

    /**
     * One Retrofit per base URL.
     */
    public static synchronized Retrofit getInstance(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Runs the call on the io scheduler and answers the subscriber on the main thread.
     */
    public static <T> void subscribe(Observable<T> call, Subscriber<? super T> subscriber) {
        call.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
