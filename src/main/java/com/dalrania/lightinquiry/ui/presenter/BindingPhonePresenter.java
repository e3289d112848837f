/*
 * Sends a request that binds a phone number, with password and verification code, to the account
 * with the given id, and passes the server reply to the view. The initial load makes no request
 * and just shows the content.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class BindingPhonePresenter extends BasePresenterIml<NetBean> {
    public BindingPhonePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    public void usNetForChanggePhone(String mphone, String password, String code,String id){
        HttpApiIml.getInstance().bindWechatPhone(id,mphone,password,code,new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {

            @Override
            public void onNext(NetBean netBean) {
                bindDataToView(netBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // After the base error handling runs, the view is switched to its error state.
                showErrorStateView();
            }
        }));
    }
}
