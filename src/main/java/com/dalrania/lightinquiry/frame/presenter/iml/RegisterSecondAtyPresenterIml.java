/*
 * Drives the second registration screen: it requests a verification code for a phone number and
 * submits the new account. Both calls go through the login API. The code request shows the
 * server's info text as a toast for every reply, and calls requestCodeSucess only on code 200.
 * Registration always reports back through registerAccountRequest with a success flag, the info
 * text and the data. Both replies cast the view to RegisterSecondAty.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.frame.net.bean.RegistBean;
import com.dalrania.lightinquiry.frame.ui.activity.RegisterSecondAty;
import com.dalrania.lightinquiry.global.App;

public class RegisterSecondAtyPresenterIml extends BasePresenterIml<CodeBean> {


    public RegisterSecondAtyPresenterIml(RegisterSecondAty baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // There is no initial fetch; both load entry points only show the content view.
        baseView.showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {
        baseView.showSuccessView();
    }


    public void requestRegisterCode(String phoneNumber) {
        // The listener is given null rather than the view here, while registerAccount passes the
        // view.
        Net.getLoginApiIml().getCode(phoneNumber, 1, new NetSubscriber<>(new SubscriberListener<CodeBean>(null) {
            @Override
            public void onNext(CodeBean loginCodeBean) {
                // The toast appears for failures as well as successes, so the user sees the
                // server's message either way.
                Toast.makeText(App.mAppContext, loginCodeBean.info, Toast.LENGTH_SHORT).show();
                if (loginCodeBean.code == 200) {
                    ((RegisterSecondAty) RegisterSecondAtyPresenterIml.this.baseView).requestCodeSucess();
                }
            }
        }));
    }

    public void registerAccount(String phoneNumber,String password,String code){
        Net.getLoginApiIml().setMobileRegister(phoneNumber, password, code, new NetSubscriber<>(new SubscriberListener<RegistBean>(baseView) {


            @Override
            public void onNext(RegistBean registBean) {
                // flag is true only for code 200. Any other code, for example 400, reaches the
                // view as false together with the info text.
                boolean flag=false;
                if (registBean.code == 200) {
                    flag=true;
                }
                ((RegisterSecondAty) RegisterSecondAtyPresenterIml.this.baseView).registerAccountRequest(flag,registBean.info,registBean.getData());
            }
        }));
    }

}
