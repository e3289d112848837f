// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a share to Sina Weibo (old API).
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
    public void setShareImage(UMImage image) {
        setShareMedia(image);
    }
}
