// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a web page to share (new API).
package com.umeng.socialize.media;

public class UMWeb extends UMediaObject {
    final String url;
    String title, description;
    UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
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

    @Override
    String text() {
        return text(title, description, url);
    }
}
