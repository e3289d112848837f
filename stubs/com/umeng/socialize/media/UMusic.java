// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a piece of music to share (new API).
package com.umeng.socialize.media;

public class UMusic extends UMediaObject {
    final String musicUrl;
    String title, description, targetUrl;
    UMImage thumb;

    public UMusic(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    String text() {
        return text(title, description, targetUrl, musicUrl);
    }
}
