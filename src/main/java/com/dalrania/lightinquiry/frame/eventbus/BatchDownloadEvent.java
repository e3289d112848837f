/*
 * Progress record of one download task, with bytes done and bytes in total, as ints.
 */
package com.dalrania.lightinquiry.frame.eventbus;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 批量下载的进度
 */
public class BatchDownloadEvent {

    public BaseDownloadTask task;
    /**
     * Compute the ratio in floating point, because in int division 512 / 2048 gives 0, not 25%.
     */
    public int soFarBytes;
    public int totalBytes;

    public BatchDownloadEvent(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        this.task = task;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }
}
