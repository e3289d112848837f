/*
 * Mutable event object describing the download or playback state of one item. Each constructor
 * fills only one group of fields: the download flag with its task, a knowledge entry, a video
 * content entry, or a play state. The other fields stay null or false, and the play state stays at
 * the idle default, so a receiver has to check which field was set. Setters let an existing
 * instance be updated in place.
 */
package com.dalrania.lightinquiry.frame.eventbus;

import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class DownloadObj {

    private boolean isDownload;

    private BaseDownloadTask task;

    private KnowledgeIndexBean.DataBean dataBean;

    private VedioDetailBean.DataBean.ContentBean contentBean;

    /**
     * Starts at Constants.IDEL unless the int constructor overrides it, so an instance built for a
     * download or a bean still reports a play state.
     */
    private int playstate = Constants.IDEL;

    public DownloadObj(){

    }

    public DownloadObj(int playstate){
        this.playstate = playstate;
    }

    /**
     * Pairs the download flag with its task; dataBean and contentBean stay null.
     */
    public DownloadObj(boolean isDownload, BaseDownloadTask task) {
        this.isDownload = isDownload;
        this.task = task;
    }

    public DownloadObj(KnowledgeIndexBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public DownloadObj(VedioDetailBean.DataBean.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public VedioDetailBean.DataBean.ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(VedioDetailBean.DataBean.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public BaseDownloadTask getTask() {
        return task;
    }

    public void setTask(BaseDownloadTask task) {
        this.task = task;
    }

    public KnowledgeIndexBean.DataBean getDataBean() {
        return dataBean;
    }

    public int getPlaystate() {
        return playstate;
    }

    public void setPlaystate(int playstate) {
        this.playstate = playstate;
    }

    public void setDataBean(KnowledgeIndexBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
