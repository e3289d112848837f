/*
 * Supports a find-password screen. Loading only switches the view to its success state, and
 * requesCode requests a verification code for a phone number, showing the server's info text in a
 * toast.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.global.App;

public class FindPwdAtyPresenterIml extends BasePresenterIml<NetBean> {
    public FindPwdAtyPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // No request is needed before the screen can be used.
        baseView.showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    public void requesCode(String mphone) {
        // The value 2 is passed as getCode's second argument. The toast uses App.mAppContext, so
        // this works whatever BaseView the presenter was built with.
        Net.getLoginApiIml().getCode(mphone, 2, new NetSubscriber<CodeBean>(new SubscriberListener<CodeBean>(null) {
            @Override
            public void onNext(CodeBean codeBean) {
                Toast.makeText(App.mAppContext, codeBean.info, Toast.LENGTH_SHORT).show();
            }


        }));
    }
}
