/*
 * Assembles a GsonRequest and routes its outcome to a NetCallback. Callers chain setLog, setToast,
 * setCache and setParam, then call setCallBack. setCallBack builds the URL, may first deliver a
 * cached body, and then enqueues the request on a RequestQueue shared by every instance. Each
 * result goes through executeCallBack, which runs it only while the Activity, Fragment or Context
 * selected by bindType is still alive. mParam is read when setCallBack builds the URL and the
 * request, so setParam must be called before it.
 */
package com.dalrania.lightinquiry.net.volley;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.ui.event.ConflictEvent;
import com.dalrania.lightinquiry.ui.event.FreezeStartEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 实现Volley+Gson的功能，负责组装Request，消息分发
 */
public class NetSetter<REQUEST, RESPONSE> {
    /**
     * Static, so every NetSetter shares one queue. It is created lazily by getQueue from the
     * application context.
     */
    protected static RequestQueue    mQueue;
    protected Gson                   mGson;
    // REQUEST
    protected boolean                mCache;
    protected Map<String, String>    mParam;
    protected Class<REQUEST>         mRequestClass;
    protected Class<RESPONSE>        mResponseClass;
    protected String                 mBaseUrl;
    protected String                 mPath;
    protected int                    mMethod;
    protected Object                 mRequestTag;
    protected String                 mTAG  = "chehu";
    protected boolean                mLog;
    protected boolean                mToast;

    protected Activity               mActivity;
    protected Context                mContext;
    protected Fragment               mFragment;
    /**
     * Selects which lifecycle check executeCallBack applies. The value -1 matches no case.
     */
    protected int                    bindType  = -1;
    public static final int          BIND_ATY  = 0;
    public static final int          BIND_FRG  = 1;
    public static final int          BIND_CTX  = 2;

    /**
     * SharedPreferences file holding cached response bodies keyed by full request URL, written by
     * GsonRequest and read by findUrlJson.
     */
    public static final String       CACHE_NAME = "volleySimpleCache.xml";

    public NetSetter() {
        getQueue();
        mParam = new HashMap();
        mToast = true;
        mGson = gsonNewInstance();
    }

    private RequestQueue getQueue() {
        // Double-checked creation: the unsynchronized test skips the lock once the queue exists,
        // and the second test stops two threads from both creating one.
        if (mQueue == null) {
            synchronized (NetSetter.class) {
                if (mQueue == null) {
                    mQueue = Volley.newRequestQueue(App.getInstance());
                }
            }
        }
        return mQueue;
    }

    public NetSetter<REQUEST, RESPONSE> setLog(boolean Log) {
        // Logging is on only when the global Config.isLog flag is also true, so setLog(true) has
        // no effect while Config.isLog is false.
        this.mLog = Config.isLog && Log;
        return this;
    }

    public NetSetter<REQUEST, RESPONSE> setToast(boolean Toast) {
        this.mToast = Toast;
        return this;
    }

    public NetSetter<REQUEST, RESPONSE> setCache(boolean Cache) {
        this.mCache = Cache;
        return this;
    }

    /**
     * Reads only public fields, including inherited ones, through getFields, and skips static and
     * final fields. Each non-null value is stored by field name after JsonUtil.convert. A field
     * whose read or conversion throws is silently left out. Repeated calls add to the same map,
     * and a later value replaces an earlier one with the same name.
     */
    public NetSetter<REQUEST, RESPONSE> setParam(REQUEST param) {
        if (param != null) {
            Class clazz = param.getClass();
            Field[] fields = clazz.getFields();
            for (Field f : fields) {
                int m = f.getModifiers();
                if (Modifier.isFinal(m) || Modifier.isStatic(m)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object v = f.get(param);
                    if (v != null) {
                        mParam.put(f.getName(), JsonUtil.convert(v));
                    }
                } catch (Exception e) {
                }
            }
        }
        return this;
    }

    /**
     * When caching is on and a stored body exists for this URL, the callback may run twice: first
     * with the cached object, then with the network result. A cached body that fails to parse is
     * only printed, and the request is still sent.
     */
    public void setCallBack(final NetCallback<? super RESPONSE> callBack) {
        String url = null;
        if (mMethod == Request.Method.GET) {
            url = requireGetParam();
        } else {
            // For non-GET methods the parameters are not put in the URL; GsonRequest sends them
            // through getParams.
            url = mBaseUrl + mPath;
        }

        if (mCache) {
            String json = findUrlJson(App.getInstance(), url);
            if (!TextUtils.isEmpty(json)) {
                try {
                    final RESPONSE response = mGson.fromJson(json, mResponseClass);
                    executeCallBack(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onCompleted(null, response);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                executeCallBack(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mLog) {
                                printLog(error);
                            }
                            if (mToast) {
                                disPatchToast(error);
                            }
                            if (callBack != null) {
                                callBack.onCompleted(error, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // CommonResponse codes 300 and 301 give the callback (null, null) and post an event on the
        // bus. Both happen only when callBack is non-null, so with no callback no event is posted
        // either. Any other response is passed through unchanged.
        Response.Listener<RESPONSE> responseListener = new Response.Listener<RESPONSE>() {
            @Override
            public void onResponse(final RESPONSE response) {
                executeCallBack(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            try {
                                if (response instanceof CommonResponse && ((CommonResponse)response).code == 300) {
                                    callBack.onCompleted(null, null);
                                    BusProvider.getInstance().post(new ConflictEvent());
                                } else if (response instanceof CommonResponse && ((CommonResponse)response).code == 301) {
                                    callBack.onCompleted(null, null);
                                    BusProvider.getInstance().post(new FreezeStartEvent());
                                } else {
                                    callBack.onCompleted(null, response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        };

        // Builds a fresh Gson from gsonNewInstance instead of reusing mGson; both are configured
        // the same way.
        GsonRequest request = new GsonRequest<RESPONSE>(mTAG, App.getInstance(), mCache, mLog, mMethod, url, errorListener, mResponseClass, responseListener,
                gsonNewInstance(), mParam);
        request.setTag(mRequestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(2 * 5000, 1, 1f));
        mQueue.add(request);
    }

    /**
     * Runs r synchronously on the calling thread if the bound owner is still usable. With bindType
     * left at -1 the runnable is dropped, so no callback, toast or error log happens.
     */
    final void executeCallBack(Runnable r) {
        switch (bindType) {
        case BIND_ATY:
            // Activity.isDestroyed exists only from API 17, so older devices fall back to
            // isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!mActivity.isDestroyed()) {
                    r.run();
                }
            } else {
                if (!mActivity.isFinishing()) {
                    r.run();
                }
            }
            break;
        case BIND_FRG:
            if (!mFragment.isDetached()) {
                r.run();
            }
            break;
        case BIND_CTX:
            if (mContext != null) {
                r.run();
            }
            break;
        default:
            break;
        }
    }

    /**
     * With logging on, shows a debug toast of status code and message, where the code is -1 when
     * there is no network response. Otherwise it maps the error type to a user message. In Volley
     * NoConnectionError is a subclass of NetworkError, so it is caught by the first branch. A
     * ServerError or any unlisted type, such as ParseError, leaves message null and shows no
     * toast.
     */
    final void disPatchToast(VolleyError error) {
        if (mLog) {
            int code = -1;
            if (error.networkResponse != null) {
                code = error.networkResponse.statusCode;
            }
            String message = null;
            if (TextUtils.isEmpty(error.getMessage())) {
                message = error.getClass().getSimpleName();
            } else {
                message = error.getMessage();
            }
            Toast.makeText(App.getInstance(), "" + code + "," + message, Toast.LENGTH_SHORT).show();
        } else {
            String message = null;
            if (error instanceof NoConnectionError) {
                message = "网络不给力，请检查设置";
            } else if (error instanceof TimeoutError) {
                message = "网络不给力，请检查设置";
            } else if (error instanceof NetworkError) {
                message = "网络不给力，请检查设置";
            } else if (error instanceof AuthFailureError) {
                message = "未被授权请求此服务";
            } else if (error instanceof ServerError) {
                message = null;
            }
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the same query string as requireGetParam but without URL-encoding. For example, {a=1,
     * b=2} gives "?a=1&b=2", in the map's iteration order.
     */
    final String _requireGetParam() {
        int index = 1;
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, String> entry : mParam.entrySet()) {
            sb.append((index == 1 ? "" : "&") + entry.getKey() + "=" + entry.getValue());
            index++;
        }
        return mBaseUrl + mPath + sb.toString();
    }

    /**
     * URL-encodes keys and values as UTF-8. For example, {q="a b"} gives base + path + "?q=a+b".
     * An empty map leaves a trailing "?". HashMap gives no fixed parameter order, and the
     * resulting string is also the cache key.
     */
    final String requireGetParam() {
        StringBuilder encodedParams = new StringBuilder("?");
        String paramsEncoding = "UTF-8";
        try {
            for (Map.Entry<String, String> entry : mParam.entrySet()) {
                // The builder's length is 1 only while it holds just the "?", so '&' goes before
                // every entry except the first.
                if (encodedParams.length() != 1) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
            }
            return mBaseUrl + mPath + encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is a charset every Java platform must support, so this only turns the checked
            // exception into an unchecked one.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    final void printLog(VolleyError error) {
        Log.e(mTAG, "--------------REQUEST START------------\n");
        Log.e(mTAG, "---URL：" + mBaseUrl + mPath + "\n");
        if (mParam != null) {
            Log.e(mTAG, "---REQ：\n");
            for (Map.Entry<String, String> entry : mParam.entrySet()) {
                Log.e(mTAG, "       " + entry.getKey() + "," + entry.getValue() + "\n");
            }
        }
        Log.e(mTAG, "---RES：\n");
        String message = null;
        if (TextUtils.isEmpty(error.getMessage())) {
            message = error.getClass().getSimpleName();
        } else {
            message = error.getMessage();
        }
        Log.e(mTAG, "       " + message);
        Log.e(mTAG, "--------------REQUEST END------------");
    }

    final Gson gsonNewInstance() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(Date.class, new DateTypeAdapter());
        return builder.create();
    }

    /**
     * Returns false when the context is null or there is no active network; otherwise it reports
     * whether that network is available.
     */
    final boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Returns null when nothing has been cached for this URL.
     */
    final String findUrlJson(Context context, String k) {
        SharedPreferences perference = context.getSharedPreferences(NetSetter.CACHE_NAME, context.MODE_PRIVATE);
        return perference.getString(k, null);
    }

    public interface NetCallback<RESPONSE> {
        void onCompleted(VolleyError error, RESPONSE response);
    }
}
