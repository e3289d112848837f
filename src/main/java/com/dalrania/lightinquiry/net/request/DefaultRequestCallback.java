package com.dalrania.lightinquiry.net.request;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * A request callback split in two: onRealSuccess with the reply, onRealError with the error. A
 * call with neither (the 300/301 replies, which post their bus events instead) reaches neither.
 */
public abstract class DefaultRequestCallback<T> implements NetHelper.NetCallback<T> {

    @Override
    public void onCompleted(VolleyError error, T t) {
        if (error != null) {
            onRealError(error);
        } else if (t != null) {
            onRealSuccess(t);
        }
    }

    public abstract void onRealSuccess(T data);

    protected void onRealError(VolleyError error) {
    }
}
