/*
 * Builds the OkHttp client used by RetrofitUtils and supplies the logging helpers that go with it.
 * getInstance sets ten-second connect and read timeouts and adds an interceptor that copies up to
 * five header values from HeaderUtils onto every request. When Config.isLog is set, it also adds
 * LoggingInterceptor after that interceptor, so the logger sees requests that already carry those
 * headers. LoggingInterceptor reads the whole response body to log it, using bodyToString for POST
 * request bodies, and then passes on a rebuilt response.
 */
package com.dalrania.lightinquiry.net.retrofit.library;

import android.content.Context;
import android.util.Log;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.utils.HeaderUtils;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

/**
 * OkHttp
 */
public class OkHttpUtils {
    public static final String RESPONSE_CACHE = "chehu_expert_cache";
    /**
     * Milliseconds: 10 * 1000 is 10000 ms, that is 10 seconds, passed with TimeUnit.MILLISECONDS
     * below.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 10 * 1000;
    public static final int HTTP_READ_TIMEOUT = 10 * 1000;
    public static final int RESPONSE_CACHE_SIZE = 5000;

    /**
     * Each call returns a new client with its own interceptors, and nothing is shared between
     * calls. Config.isLog is read only here, so changing it later does not affect clients already
     * built.
     */
    public static OkHttpClient getInstance(Context context) {
        /*资源最终存放的缓存文件*/
        File baseDir = context.getCacheDir();
        File responseCacheDir = new File(baseDir, RESPONSE_CACHE);

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS);

        okHttpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Header values are fetched on every request rather than once, so a change in
                // HeaderUtils takes effect on the next call.
                Map<String, String> headerInfo = HeaderUtils.getHeader();

                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder();

                // Only these five keys are copied, each only when its value is non-null, and other
                // map entries are ignored. addHeader appends, so a header the request already has
                // appears twice.
                if (headerInfo.get("User-Agent") != null) {
                    requestBuilder.addHeader("User-Agent", headerInfo.get("User-Agent"));
                }
                if (headerInfo.get("Kernel") != null) {
                    requestBuilder.addHeader("Kernel", headerInfo.get("Kernel"));
                }
                if (headerInfo.get("Version") != null) {
                    requestBuilder.addHeader("Version", headerInfo.get("Version"));
                }
                if (headerInfo.get("IMEI") != null) {
                    requestBuilder.addHeader("IMEI", headerInfo.get("IMEI"));
                }
                if (headerInfo.get("userID") != null) {
                    requestBuilder.addHeader("userID", headerInfo.get("userID"));
                }

                return chain.proceed(requestBuilder.build());
            }
        });

        if (Config.isLog)
            okHttpClient.interceptors().add(new LoggingInterceptor());

        return okHttpClient;
    }

    /**
     * Builds a copy of the request, serializes its body into an in-memory buffer and reads it back
     * as UTF-8 text. An IOException while writing yields the fixed text "did not work" instead of
     * propagating, so it does not fail the call.
     */
    public static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Writes the URL, method, elapsed time, request body for POST, status line and response body
     * to the log tag chehu.
     */
    public static class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            String TAG = "chehu";
            // Timing starts before proceed and ends after the body is read, so the figure includes
            // download time. For example, 12,345,678 ns elapsed prints as 12.3ms.
            long t1 = System.nanoTime();
            Request request = chain.request();

            Response response = chain.proceed(request);

            String requestString = "";
            if ("post".equalsIgnoreCase(request.method())) {
                final String reqBodyStr = bodyToString(request);
                requestString = "---REQ：\n       " + reqBodyStr + "\n";
            }

            // string() reads the whole body into memory and consumes it, which is why the response
            // is rebuilt at the end.
            String bodyString = response.body().string();
            long t2 = System.nanoTime();
            String result;
            // Only a body starting exactly with { or [ is treated as JSON. Leading whitespace
            // sends it to the plain branch.
            if (bodyString.startsWith("{") || bodyString.startsWith("[")) {
                result = "--------------REQUEST START------------\n"
                        + String.format("---URL：%s %s in %.1fms", request.url(), request.method(), (t2 - t1) / 1e6d)
                        + "\n"
                        + requestString
                        + String.format("---RES：%s %d %s", response.protocol().toString(), response.code(), response.message())
                        + "\n";
                Log.d(TAG, result);
                // A JSON body is pretty-printed through Logger instead of being appended to the
                // text, and the end marker is then logged on its own.
                Logger.json(bodyString);
                result = "--------------REQUEST END--------------";
            } else {
                result = "--------------REQUEST START------------\n"
                        + String.format("---URL：%s %s in %.1fms", request.url(), request.method(), (t2 - t1) / 1e6d)
                        + "\n"
                        + requestString
                        + String.format("---RES：%s %d %s", response.protocol().toString(), response.code(), response.message())
                        + "\n"
                        + bodyString
                        + "\n--------------REQUEST END--------------";
            }
            Log.d(TAG, result);

            // The original body has been consumed, so a new body is made from the saved string
            // with the same content type. Without this, later readers of the response would find
            // nothing to read.
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyString)).build();
        }
    }


}
