/*
 * Pages through information articles, ten at a time, filtered by a knowledge class id. The class
 * id and page are held in fields with public accessors. A caller can change them and then call
 * getPageData directly, or use the inherited refresh and load-more hooks. Page 1 replaces the
 * view's list, and later pages append to it. A failed load-more steps the counter back.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.bean.InformationBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.ui.fragment.InformationFragment;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * 资讯相关
 */

public class InformationPresenter extends BasePresenterIml {
    private String limit = "10";
    int page;
    /**
     * The "0" initializer is always overwritten by the constructor's key and is sent as the filter
     * on every request.
     */
    private String knowledgeClassId = "0";


    public InformationPresenter(BaseView baseView, String key) {
        super(baseView);
        this.knowledgeClassId = key;
    }

    public int getPage() {
        return page;
    }

    /**
     * Sets the page that the next getPageData call requests; a value of 1 makes its reply replace
     * the list.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public String getKnowledgeClassId() {
        return knowledgeClassId;
    }

    /**
     * Changes the filter for later requests only; an in-flight reply is still bound under the old
     * class.
     */
    public void setKnowledgeClassId(String knowledgeClassId) {
        this.knowledgeClassId = knowledgeClassId;
    }

    @Override
    public void showErrorStateView() {

    }

    @Override
    protected void requestNetData() {
        page = 1;
        getPageData();
        // Logged after the request is issued; the request runs asynchronously, so the log does not
        // wait for it.
        Log.v("ssss", "  requestNetData  " + knowledgeClassId);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getPageData();
        Log.v("ssss", "  loadChildMoreNetData  " + knowledgeClassId + "    page  " + page);
    }

    /**
     * Sends the page and class id current at call time. Called without an earlier refresh, page is
     * 0.
     */
    public void getPageData() {
        Log.v("ssss", "  getPageData  " + knowledgeClassId);
        HttpApiIml.getInstance().create().getInformationList(String.valueOf(page),
                limit, knowledgeClassId, new NetSubscriber<>(new
                SubscriberListener<InformationBean>(baseView) {
                    @Override
                    public void onNext(InformationBean netBean) {
                        Log.v("ssss", "sssssssss成功");
                        ((InformationFragment) InformationPresenter.this.baseView).showSuccessView();
                        if (page == 1)
                            bindDataToView(netBean);
                        else
                            bindMoreDataToView(netBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.v("sss", "sssssssssssss失败" + e);
                        // Example: a failed page 3 request sets page back to 2, so the next
                        // load-more retries page 3.
                        if (page > 1)
                            page--;
                    }
                }));
    }

}
