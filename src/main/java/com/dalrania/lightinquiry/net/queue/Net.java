package com.dalrania.lightinquiry.net.queue;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.net.utils.INetHelper;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * Base of the requests that name a full URL (mostly Config.HOST + path, sometimes with query
 * parameters in it). It sends through the same mechanism as net.volley.Net (NetSetter and
 * GsonRequest); without a method the request is a POST.
 */
public abstract class Net<REQUEST, RESPONSE> extends com.dalrania.lightinquiry.net.volley.Net<REQUEST, RESPONSE>
        implements INetHelper<REQUEST, RESPONSE> {

    private int     mLoop;
    private boolean mStopped;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public Net(Context context, String url, String method) {
        super(url, method == null ? "post" : method);
        mBaseUrl = "";
        mPath = url;
        // For a GET the query parameters given in the URL join the parameter map, so that the
        // ones set with setParameter are added to them rather than after a second '?'.
        int q = url.indexOf('?');
        if (mMethod == Request.Method.GET && q >= 0) {
            mPath = url.substring(0, q);
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                mParam.put(name, value == null ? "" : value);
            }
        }
        Context ctx = context != null ? context : App.getInstance();
        if (ctx instanceof Activity) {
            bind((Activity) ctx);
        } else {
            bind(ctx);
        }
    }

    public Net(Context context, String url) {
        this(context, url, null);
    }

    public Net(String url, String method) {
        this(null, url, method);
    }

    public Net(String url) {
        this(null, url, null);
    }

    /**
     * Sends the request again every loopMs milliseconds after each reply, until the bound screen
     * ends or onStop/onDestroy is called.
     */
    public Net<REQUEST, RESPONSE> setLoop(int loopMs) {
        mLoop = loopMs;
        return this;
    }

    public void setCallbacks(final NetHelper.NetCallback<? super RESPONSE> callback) {
        mStopped = false;
        send(callback);
    }

    private void send(final NetHelper.NetCallback<? super RESPONSE> callback) {
        setCallBack(new NetHelper.NetCallback<RESPONSE>() {
            @Override
            public void onCompleted(VolleyError error, RESPONSE response) {
                if (callback != null) {
                    callback.onCompleted(error, response);
                }
                if (mLoop > 0 && !mStopped && isAlive()) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!mStopped && isAlive()) {
                                send(callback);
                            }
                        }
                    }, mLoop);
                }
            }
        });
    }

    private boolean isAlive() {
        if (mActivity != null) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? !mActivity.isDestroyed() : !mActivity.isFinishing();
        }
        return mContext != null;
    }

    @Override
    public void onDestroy() {
        onStop();
    }

    @Override
    public void onStop() {
        mStopped = true;
        mHandler.removeCallbacksAndMessages(null);
        mQueue.cancelAll(mRequestTag);
    }
}
