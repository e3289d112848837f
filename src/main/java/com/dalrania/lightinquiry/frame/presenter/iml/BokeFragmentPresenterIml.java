package com.dalrania.lightinquiry.frame.presenter.iml;

import android.util.Log;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;

public class BokeFragmentPresenterIml extends BasePresenterIml<HomeBokeListBean> {
    /**
     * Last page loaded. It is 1 after a first load or a refresh.
     */
    private int page=1;
    public BokeFragmentPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        page = 1;
        requestBokeData(page,0,false,baseView);
    }

    @Override
    protected void loadChildMoreNetData() {
        // The next page is requested and the page is advanced only when the request
        // succeeds. For example, after a first load at page 1, load more asks for page 2.
        requestBokeData(page + 1,0,true,null);
    }

    public void refreshNet() {
        page= 1;
        requestBokeData(page, 0,false,baseView);
    }
    public void requestBokeData(final int page, int is_hot, final boolean isLoadMore , BaseView view) {
        // Load more passes a null view to the listener, but results still go to baseView.
        Net.getHomeApiIml().getHomeBokeList(page, is_hot, new NetSubscriber<HomeBokeListBean>(new SubscriberListener<HomeBokeListBean>(view) {
            @Override
            public void onNext(HomeBokeListBean homeBokeListBean) {
                // Codes other than 200 clear the loading state without binding any data.
                if (homeBokeListBean.code == 200){
                    if (isLoadMore) {
                        BokeFragmentPresenterIml.this.page = page;
                        baseView.bindMoreDataToView(homeBokeListBean);
                    } else {
                        baseView.bindDataToView(homeBokeListBean);
                    }
                }else{
                    Log.e("zgr", "onNext: dfasfdafadfasfasdfasfasdfdasfdsfadsfsf");
                    baseView.showSuccessView();
                 }
            }
        }));
    }
}
