// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the share service of the old API. No platform client is reachable, so a post
// hands the media to the system's share sheet and is reported (on the main thread) as started, then finished with SHARED, or NOT_SHARED when nothing can take it.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
    /** Status codes of a share that was handed on, and of one that was not. */
    public static final int SHARED = 200, NOT_SHARED = -1;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private UMediaObject shareMedia;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(UMediaObject media) {
        shareMedia = media;
    }

    public void postShare(final Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart();
                listener.onComplete(platform, UMediaObject.send(context, platform, shareMedia) ? SHARED : NOT_SHARED, entity);
            }
        });
    }
}
