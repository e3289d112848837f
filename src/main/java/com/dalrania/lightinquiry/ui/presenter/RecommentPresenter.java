/*
 * Loads the recommendation feed page by page for RecommentFragments: requestNetData restarts at
 * page 1, loadChildMoreNetData moves page forward, and getPageData sends the current page as a
 * string. A page-1 reply replaces the list through bindDataToView, and later pages append through
 * bindMoreDataToView. Success and failure both end in the fragment's success view, and the error
 * state view is overridden to do nothing.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.RecomedBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.ui.fragment.RecommentFragments;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * 推荐
 */
public class RecommentPresenter extends BasePresenterIml<NetBean> {

    public RecommentPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    protected void requestNetData() {
        page = 1;
        getPageData();
    }

    @Override
    protected void loadChildMoreNetData() {
        page = page + 1;
        getPageData();
    }

    /**
     * Empty, so calls to showErrorStateView on this presenter change nothing on screen.
     */
    @Override
    public void showErrorStateView() {

    }

    private int page;
    private void getPageData() {
        // Records the page this request asked for. onError compares it with the live page field,
        // which may have moved since the request was sent.
        final int requestPage = page;
        HttpApiIml.getInstance().create().getdata(String.valueOf(page), new NetSubscriber<RecomedBean>(new SubscriberListener<RecomedBean>(baseView) {
            @Override
            public void onNext(RecomedBean netBean) {
                Log.v("ssss","sssssssss成功");
                ((RecommentFragments)baseView).showSuccessView();
                if(page == 1){
                    bindDataToView(netBean);
                }else {
                    bindMoreDataToView(netBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // page is rolled back after a failed load-more, so the next load-more asks for the
                // same page again.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                super.onError(e);
                Log.v("sss","sssssssssssss失败"+e);
                ((RecommentFragments)baseView).showSuccessView();
            }
        }));
    }
}
