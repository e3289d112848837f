package com.dalrania.lightinquiry.frame.utils.audio;

/**
 * One entry of the play list (App.urlList): the url of an audio track.
 */
public class Download2Task {
    private String url;

    public Download2Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
