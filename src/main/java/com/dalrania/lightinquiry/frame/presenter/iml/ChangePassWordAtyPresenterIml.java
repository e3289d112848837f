/*
 * Supports a password-change screen. Loading only switches the view to its success state.
 * requesCode asks the login API for a verification code for the given phone number and shows the
 * server's info text in a toast. Nothing else in the class keeps state between calls.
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
import com.dalrania.lightinquiry.ui.aty.my.ChangePassWordAty;

public class ChangePassWordAtyPresenterIml extends BasePresenterIml<NetBean> {


    public ChangePassWordAtyPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // No data is needed before the screen can be used, so the view goes straight to its
        // success state without a request.
        baseView.showSuccessView();

    }

    @Override
    protected void loadChildMoreNetData() {

    }
    public void requesCode(final String mphone){
        // The value 2 is passed unchanged as getCode's second argument, and the listener is given
        // null rather than baseView.
        Net.getLoginApiIml().getCode(mphone, 2, new NetSubscriber<CodeBean>(new SubscriberListener<CodeBean>(null) {
            @Override
            public void onNext(CodeBean codeBean) {
                // The cast needs the view given to the constructor to be a ChangePassWordAty,
                // which also serves as the toast's Context; any other BaseView throws
                // ClassCastException here.
                Toast.makeText((ChangePassWordAty) ChangePassWordAtyPresenterIml.this.baseView,codeBean.info,Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
