// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): an image to share, by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends UMediaObject {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    String text() {
        return url;
    }
}
