// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the sign-in entry of the new API. No platform client is reachable, so a request
// for the platform's user info reports (on the main thread) a start and then an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                listener.onError(platform, 2, new IllegalStateException("no " + platform + " client to sign in with"));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
