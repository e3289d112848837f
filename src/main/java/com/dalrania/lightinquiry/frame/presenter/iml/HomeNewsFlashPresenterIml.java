/*
 * Pages through news-flash items. requestNetData resets pageIndex and fetches page 0 with
 * touchType 2; loadChildMoreNetData fetches the current pageIndex with touchType 1. A response
 * replaces the list while pageIndex is 0 and is appended otherwise. pageIndex moves forward only
 * when a page returned at least one item.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashBean;

public class HomeNewsFlashPresenterIml extends BasePresenterIml<NetBean> {

    /**
     * Next page to request; 0 means no page has loaded yet, and the success callback reads it to
     * choose between replacing and appending.
     */
    private int pageIndex;

    public HomeNewsFlashPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // Reset before the request, so the callback treats the response as a fresh list.
        pageIndex = 0;
        getNewsFlash(2, 0);
    }

    @Override
    protected void loadChildMoreNetData() {
        getNewsFlash(1, pageIndex);
    }

    public void getNewsFlash(final int touchType, final int page) {
        Net.getHomeApiIml().getInformationIndex(touchType, page, new NetSubscriber<NewsFlashBean>(new SubscriberListener<NewsFlashBean>(null) {
            @Override
            public void onNext(NewsFlashBean newsFlashBean) {
                // Example: a fresh load binds page 0 and, if it has items, moves pageIndex to 1;
                // load-more then requests page 1, appends it, and moves to 2. An empty page leaves
                // pageIndex unchanged, so the next load-more asks for the same page again.
                if (HomeNewsFlashPresenterIml.this.pageIndex == 0) {
                    HomeNewsFlashPresenterIml.this.baseView.bindDataToView(newsFlashBean);
                } else {
                    HomeNewsFlashPresenterIml.this.baseView.bindMoreDataToView(newsFlashBean);
                }
                if (newsFlashBean.getData() != null && newsFlashBean.getData().size() > 0) {
                    HomeNewsFlashPresenterIml.this.pageIndex++;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach the base listener; no view state is changed here.
                super.onError(e);
            }
        }));
    }
}
