/*
 * Shows the signed-in user's own boke page: a header with the user's detail and a paged list of
 * that user's bokes. Both requests use MainActivity.userbean's id, so that user must be set before
 * loading. requestNetData starts the header request and page 1 together. Load-more asks for page +
 * 1, and the page field moves forward only after a 200 reply to an appended page. The list request
 * ends by showing the content view for every reply, whatever its code.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.BokeDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;

public class UserBokePresenterIml extends BasePresenterIml<NetBean> {

    /**
     * Last list page added to the view; reset to 1 on each full load.
     */
    private int page;

    public UserBokePresenterIml(BaseView baseView) {
        super(baseView);
        page = 1;
    }

    @Override
    protected void requestNetData() {
        // The header and list requests run side by side, so their replies may arrive in either
        // order. Both call bindDataToView, so the view must tell the two bean types apart.
        getHeaderNetData(baseView);
        page = 1;
        loadBokeList(page, false);
    }

    public void getHeaderNetData(BaseView view) {
        // The view passed in goes to the listener, and the reply is bound only when its code is
        // 200.
        Net.getBokeApiIml().getLiveDetail(MainActivity.userbean.getId(), new NetSubscriber<>(new SubscriberListener<BokeDetailBean>(view) {
            @Override
            public void onNext(BokeDetailBean bokeDetailBean) {
                if (bokeDetailBean.code == 200) {
                    UserBokePresenterIml.this.baseView.bindDataToView(bokeDetailBean);
                }
            }
        }));
    }

    public void loadBokeList(int page, boolean isLoadMore) {
        // The listener gets null instead of a view; showSuccessView is called explicitly in onNext
        // instead.
        Net.getBokeApiIml().getUserBokeList(MainActivity.userbean.getId(), page, new NetSubscriber<>(new SubscriberListener<HomeBokeListBean>(null) {
            @Override
            public void onNext(HomeBokeListBean homeBokeListBean) {
                if (homeBokeListBean.code == 200) {
                    if (isLoadMore) {
                        // page is set only on load-more, because a refresh already set it to 1
                        // before the request. With page at 2, a 200 reply to page 3 makes it 3.
                        UserBokePresenterIml.this.page = page;
                        UserBokePresenterIml.this.baseView.bindMoreDataToView(homeBokeListBean);
                    } else {
                        UserBokePresenterIml.this.baseView.bindDataToView(homeBokeListBean);
                    }
                }
                // This runs even when the code is not 200, so the view leaves its loading state
                // regardless.
                UserBokePresenterIml.this.baseView.showSuccessView();
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        // The next page is requested. The counter advances only when a 200 reply arrives.
        loadBokeList(page + 1, true);
    }
}
