/*
 * Fetches the same home data for a refresh and for load-more. It binds the data through the
 * presenter's own bind methods, replacing on refresh and appending on load-more. No page number is
 * sent, so both calls make an identical request.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.util.Log;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

public class TestPresenterIml extends BasePresenterIml<GankIOBean> {


    public TestPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        Net.getHomeApiIml().getGankIoHomeData( new NetSubscriber<>(new SubscriberListener<GankIOBean>(baseView) {
            @Override
            public void onNext(GankIOBean gankIOBean) {
                Log.e("zgr", "onNext: 下拉刷新");
                // Goes through the presenter's bindDataToView rather than calling baseView
                // directly.
                TestPresenterIml.this.bindDataToView(gankIOBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        Net.getHomeApiIml().getGankIoHomeData( new NetSubscriber<>(new SubscriberListener<GankIOBean>(baseView) {
            @Override
            public void onNext(GankIOBean gankIOBean) {
                Log.e("zgr", "onNext: 加载更多");
                // The request is the same as for the refresh; only the bind method differs, so
                // what is appended is whatever the endpoint returns again.
                TestPresenterIml.this.bindMoreDataToView(gankIOBean);
            }
        }));
    }

}
