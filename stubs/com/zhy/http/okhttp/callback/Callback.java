// Stand-in for okhttputils (not served): a small wrapper over OkHttp 3; the outcome of a request, called on the main thread.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Turns the response into the result; runs on the network thread. */
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
