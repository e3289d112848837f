/*
 * Loads the podcast type list for the id given at construction and binds it to the view when the
 * reply's code is 200. Load more does nothing.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.BokeTypeListBean;

public class BokeSetIndexActivityPresenterIml extends BasePresenterIml<BokeTypeListBean> {
    /**
     * Set once in the constructor and sent with every load.
     */
    String id;

    public BokeSetIndexActivityPresenterIml(BaseView baseView, String id) {
        super(baseView);
        this.id = id;
    }

    @Override
    protected void requestNetData() {
        Net.getBokeApiIml().getBokeTypeList(id, new NetSubscriber<BokeTypeListBean>(new SubscriberListener<BokeTypeListBean>(baseView) {
            @Override
            public void onNext(BokeTypeListBean bokeTypeListBean) {
                // A reply with any other code is dropped, and this handler does not update the
                // view for it.
                if (bokeTypeListBean.code == 200) {
                    baseView.bindDataToView(bokeTypeListBean);
                }
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
