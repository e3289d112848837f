/*
 * Loads the signed-in user's points history. requestNetData reads the user id from
 * MainActivity.userbean, calls getIntegralMore, and binds the result to the view. userbean must be
 * set before loading, or getId throws NullPointerException.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.IntegralHisatoryBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;

public class IntegralHistoryPresenter extends BasePresenterIml<IntegralHistoryPresenter> {
    public IntegralHistoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // The id is read at each call, so a load always uses the user signed in at that moment.
        Net.getUserApiIml().getIntegralMore(MainActivity.userbean.getId(), new NetSubscriber<IntegralHisatoryBean>(new SubscriberListener<IntegralHisatoryBean>(baseView){
            @Override
            public void onNext(IntegralHisatoryBean integralHisatoryBean) {
                IntegralHistoryPresenter.this.baseView.bindDataToView(integralHisatoryBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
