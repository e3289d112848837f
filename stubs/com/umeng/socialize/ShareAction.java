// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): one share (new API). No platform client is reachable, so share() hands the media
// to the system's share sheet and reports (on the main thread) a start, then a result, or an error when nothing can take it.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMediaObject media;
    private UMShareListener callback;

    private final Activity activity;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        final UMediaObject m = media;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onStart(p);
                boolean sent = UMediaObject.send(activity, p, m);
                if (l == null) return;
                if (sent) l.onResult(p);
                else l.onError(p, new IllegalStateException("nothing to share with"));
            }
        });
    }
}
