// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the text, title, link and image of a share (old API).
package com.umeng.socialize.media;

public abstract class BaseShareContent extends UMediaObject {
    String shareContent;
    String title;
    String targetUrl;
    UMImage image;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage image) {
        this.image = image;
    }

    @Override
    String text() {
        return text(title, shareContent, targetUrl, image == null ? null : image.url);
    }
}
