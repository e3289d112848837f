/*
 * Binds the shared Retrofit setup to Config.HOST so callers get ApiManager, or any other
 * interface, without passing a host.
 */
package com.dalrania.lightinquiry.net.retrofit.impl;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;

/**
 * Description：网络请求工具
 */
public class ApiUtils extends CommonApiUtils {
    public static ApiManager createApi() {
        return createApi(ApiManager.class, Config.HOST);
    }

    public static <T> T createApi(Class<T> tClass) {
        return createApi(tClass, Config.HOST);
    }
}
