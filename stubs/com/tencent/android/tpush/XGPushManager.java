// Stand-in for the Tencent XG push SDK (a push service that can't be had): registration of this device. There is no push server; registering keeps a token made
// here on the device and reports success, unregistering drops it. Callbacks run on the main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static String token;

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        }
        final String t = token;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(t, 0);
            }
        });
    }

    public static void unregisterPush(Context context, final XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            token = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(null, 0);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
