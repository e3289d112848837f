// Stand-in for okhttputils (not served): a small wrapper over OkHttp 3; runs a request in the background and hands the result to a Callback on the
// main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils, this stub calls no onBefore or onAfter and makes no cancel check. A non-2xx
 * reply or a parse failure reaches onError on the main thread.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + request.url());
                    final T result = callback.parseNetworkResponse(response);
                    utils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    utils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
