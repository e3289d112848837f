/*
 * Sends one HTTP request through Volley and turns the response body into an object of a given
 * class with Gson, or passes the body through unchanged when that class is String. Headers come
 * from HeaderUtils and form parameters from the map given to the constructor. On Volley's worker
 * thread, parseNetworkResponse decodes the body using the charset from the response headers,
 * optionally logs it and optionally stores it in SharedPreferences under the request URL.
 * deliverResponse then hands the parsed value to the success listener. NetSetter reads that stored
 * copy back under the same file name and URL key.
 */
package com.dalrania.lightinquiry.net.volley;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalrania.lightinquiry.utils.HeaderUtils;
import com.dalrania.lightinquiry.utils.JsonPrinter;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Gson解析的Request
 */
public class GsonRequest<RESPONSE> extends Request<RESPONSE> {
    private final Response.Listener<RESPONSE> mListener;
    private final Gson                        mGson;
    private final Class<RESPONSE>             mClass;
    /**
     * May be null, in which case printLog skips the parameter section. For non-GET methods Volley
     * encodes this map into the request body through getParams.
     */
    private final Map<String, String>         mParam;
    private final String                      mTag;
    /**
     * The full URL, including any GET query string, so it is the same key that
     * NetSetter.findUrlJson looks up.
     */
    private final String                      mUrl;
    /**
     * When true, every successfully decoded body is written to SharedPreferences, overwriting the
     * previous copy for this URL.
     */
    private final boolean                     mCache;
    private final boolean                     mLog;
    private final Context                     mContext;

    /**
     * Timeout in milliseconds used by getRetryPolicy.
     */
    private static final int                  initialTimeoutMs           = 8000;

    public GsonRequest(String tag, Context ctx, boolean isCache, boolean isLog, int method, String url, Response.ErrorListener listener,
            Class<RESPONSE> clazz, Response.Listener<RESPONSE> rspLisenter, Gson gsonInstance, Map<String, String> param) {
        super(method, url, listener);
        mTag = tag;
        mContext = ctx;
        mCache = isCache;
        mLog = isLog;
        mUrl = url;
        mClass = clazz;
        mListener = rspLisenter;
        mGson = gsonInstance;
        mParam = param;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return HeaderUtils.getHeader();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParam;
    }

    /**
     * A new policy object is built on every call, so the result does not depend on anything passed
     * to setRetryPolicy.
     */
    @Override
    public RetryPolicy getRetryPolicy() {
        // no retries, no backoff
        return new DefaultRetryPolicy(initialTimeoutMs, 0, 0f);
    }

    /**
     * Runs on a Volley worker thread, not the main thread. Only an unsupported charset name or a
     * Gson parse failure becomes a ParseError. The log and cache steps run before Gson parsing, so
     * a body that later fails to parse is still logged and cached.
     */
    @Override
    protected Response<RESPONSE> parseNetworkResponse(NetworkResponse response) {
        Response<RESPONSE> rsp_resp = null;
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (mLog) {
                printLog(jsonString);
            }
            if (mCache) {
                cacheJsonResponse(mContext, mUrl, jsonString);
            }
            // The cache headers feed Volley's own HTTP cache, which is separate from the
            // SharedPreferences copy above.
            // A String response type gets the body as it came (the caller parses it).
            RESPONSE parsed = mClass == String.class ? (RESPONSE) jsonString : mGson.fromJson(jsonString, mClass);
            rsp_resp = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            rsp_resp = Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            rsp_resp = Response.error(new ParseError(e));
        }
        return rsp_resp;
    }

    @Override
    protected void deliverResponse(RESPONSE response) {
        mListener.onResponse(response);
    }

    private void printLog(String jsonString) {
        Log.d(mTag, "--------------REQUEST START------------\n");
        Log.d(mTag, "---URL：" + mUrl + "\n");
        if (mParam != null) {
            Log.d(mTag, "---REQ：\n");
            for (Map.Entry<String, String> entry : mParam.entrySet()) {
                Log.d(mTag, "     " + entry.getKey() + "," + entry.getValue() + "\n");
            }
        }
        Log.d(mTag, "---RES：\n");
        // JsonPrinter.TAG is a static field, so setting it here changes the tag for every later
        // JsonPrinter call, not just this request.
        JsonPrinter.TAG = mTag;
        JsonPrinter.json(jsonString);
        Log.d(mTag, "--------------REQUEST END------------");
    }

    private void cacheJsonResponse(Context context, String k, String v) {
        // Uses the same file name as NetSetter.findUrlJson, so that reader sees what is written
        // here. apply() writes to disk asynchronously.
        SharedPreferences preference = context.getSharedPreferences(NetSetter.CACHE_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(k, v);
        editor.apply();
    }
}
