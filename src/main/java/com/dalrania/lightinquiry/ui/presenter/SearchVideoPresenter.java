/*
 * Pages through video search results for the keyword held in key, with page size limit. Refresh
 * resets page to 1, load-more increments it, and both reuse the last keyword. A page-1 reply
 * replaces the list; later pages append.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.SearchBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * 视频搜索
 */
public class SearchVideoPresenter extends BasePresenterIml<NetBean> {

    /**
     * The constructor always overwrites this, so "10" never survives construction.
     */
    private String limit = "10";
    private String key;

    public SearchVideoPresenter(BaseView mView, String key, String limit) {
        super(mView);
        this.key = key;
        this.limit = limit;
    }

    @Override
    public void showErrorStateView() {

    }

    @Override
    protected void requestNetData() {
        page = 1;
        getPageData(key);
    }

    @Override
    protected void loadChildMoreNetData() {
        page = page + 1;
        getPageData(key);
    }

    private int page;

    /**
     * Also stores keys, so later refresh and load-more repeat this search. page is not reset here,
     * so a direct call fetches whichever page is current.
     */
    public void getPageData(String keys) {
        key = keys;
        HttpApiIml.getInstance().create().getSearchList(page, limit, keys, new NetSubscriber<SearchBean>(new SubscriberListener<SearchBean>(baseView) {
            @Override
            public void onNext(SearchBean netBean) {
                showSuccessView();
                if (page == 1) {
                    bindDataToView(netBean);
                } else {
                    bindMoreDataToView(netBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more steps page back so the next one retries that page. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }
}
