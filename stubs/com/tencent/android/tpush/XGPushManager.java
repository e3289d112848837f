// Stand-in for the Tencent XG push SDK (a push service that can't be had): registration of this device. There is no push server; registering keeps a token made
// here on the device and reports success, unregistering drops it. Both results go to the callback and, as the SDK does, to the app's receiver
// (a broadcast of XGPushBaseReceiver.ACTION_FEEDBACK to this package). Callbacks run on the main thread, after the receiver.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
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
        feedback(context, new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).putExtra("token", t));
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
        feedback(context, new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).putExtra("unregister", true));
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(null, 0);
            }
        });
    }

    private static void feedback(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
