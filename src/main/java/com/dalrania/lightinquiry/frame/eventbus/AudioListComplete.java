/*
 * Event wrapping one FileDownloader task in a public field that receivers can read or replace.
 */
package com.dalrania.lightinquiry.frame.eventbus;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class AudioListComplete {

    public BaseDownloadTask task;

    public AudioListComplete(BaseDownloadTask task) {
        this.task = task;
    }
}
