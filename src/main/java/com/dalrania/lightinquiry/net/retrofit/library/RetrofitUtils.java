/*
 * Creates Retrofit API proxies. createApi builds a RestAdapter for the given endpoint on a fresh
 * client from OkHttpUtils, with Gson conversion and ErrorHandlers, and returns an implementation
 * of clazz. Each call builds a new client and adapter.
 */
package com.dalrania.lightinquiry.net.retrofit.library;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Retrofit
 */
public class RetrofitUtils {

    public static <T> T createApi(Context context, Class<T> clazz, String endpoint, boolean isLog) {

        RestAdapter.Builder builder = new RestAdapter.Builder();

        RestAdapter adapter = builder.setEndpoint(endpoint)
                .setClient(new OkClient(OkHttpUtils.getInstance(context)))
                .setConverter(new GsonConverter(GsonUtils.newInstance()))
                .setErrorHandler(new ErrorHandlers())
                .build();

        return adapter.create(clazz);

    }
}
