/*
 * Builds FileDownloader helpers: each call returns a fresh serial queue or a fresh listener. Every
 * listener made by one DownloadUtils reads that instance's updata and completed fields at the
 * moment an event fires. Progress goes to updata, while completion and errors go to completed;
 * pending, paused and warn events are dropped.
 */
package com.dalrania.lightinquiry.frame.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;

/**
 * 下载工具：提供串行下载队列，以及把下载进度、完成转给 updata / completed 的下载监听器
 * （com.dalrania.lightinquiry.utils.DownloadUtils 也指向这里）
 */
public class DownloadUtils {

    /** 下载进度回调 */
    public interface updata {
        void updataMessage(BaseDownloadTask task, int soFarBytes, int totalBytes);
    }

    /** 下载完成回调；下载出错时调 onFailed（默认不处理） */
    public interface completed {
        void onCompleted(BaseDownloadTask task);

        default void onFailed(BaseDownloadTask task) {
        }
    }

    /**
     * Read when each event fires, so setting it after a listener has been handed out still takes
     * effect. While it is null, progress events are ignored.
     */
    private updata mUpdata;
    private completed mCompleted;

    public void setOnUpdata(updata updata) {
        mUpdata = updata;
    }

    public void setOnCompleted(completed completed) {
        mCompleted = completed;
    }

    /** 新的串行下载队列：任务按加入顺序一个接一个下载 */
    public FileDownloadSerialQueue getDownloadQueueInstance() {
        return new FileDownloadSerialQueue();
    }

    /** 新的下载监听器：进度交给 updata，完成、出错交给 completed */
    public FileDownloadListener getFileDownloadListenerInstance() {
        return new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (mUpdata != null) {
                    mUpdata.updataMessage(task, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (mCompleted != null) {
                    mCompleted.onCompleted(task);
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            // The Throwable is not passed on; the completed callback only learns which task
            // failed.
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (mCompleted != null) {
                    mCompleted.onFailed(task);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        };
    }
}
