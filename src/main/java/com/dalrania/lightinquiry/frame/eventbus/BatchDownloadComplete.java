/*
 * Event holding one FileDownloader task in a public, mutable field set by the constructor.
 */
package com.dalrania.lightinquiry.frame.eventbus;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class BatchDownloadComplete {

    public BaseDownloadTask task;

    public BatchDownloadComplete(BaseDownloadTask task) {
        this.task = task;
    }
}
