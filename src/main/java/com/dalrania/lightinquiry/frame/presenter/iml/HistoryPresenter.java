/*
 * Loads a user's browse history. requestNetData calls getBrowse with the user id given to the
 * constructor and binds the returned HistoryBean to the view.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.HistoryBean;

public class HistoryPresenter extends BasePresenterIml<HistoryBean> {
    /**
     * Set once by the constructor and sent unchanged on every load.
     */
    private String userId;
    public HistoryPresenter(BaseView baseView,String userId) {
        super(baseView);
        this.userId=userId;
    }

    @Override
    protected void requestNetData() {
        // The whole history comes back in one response; loadChildMoreNetData is empty, so there is
        // no paging.
        Net.getUserApiIml().getBrowse(userId,new NetSubscriber<HistoryBean>(new SubscriberListener<HistoryBean>(baseView){
            @Override
            public void onNext(HistoryBean historyBean) {
                HistoryPresenter.this.baseView.bindDataToView(historyBean);
            }
        }));
    }



    @Override
    protected void loadChildMoreNetData() {

    }
}
