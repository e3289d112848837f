/*
 * Wraps LoginApiInterface for verification codes, login and phone registration. The shared
 * instance from getInstance() needs create() before any call, because apiInterface is null until
 * then. Each call goes to RetrofitUtil.subscribe with the caller's subscriber, so results arrive
 * only there.
 */
package com.dalrania.lightinquiry.frame.net.iml;

import com.dalrania.lightinquiry.frame.net.LoginApiInterface;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.RegistBean;

import rx.Subscriber;

/**
 * The calls of LoginApiInterface that the screens make, in the way of VedioApiIml: each request runs on the io
 * scheduler and the subscriber is called back on the main thread.
 */
public class LoginApiIml {

    static LoginApiIml iml;

    public LoginApiInterface apiInterface;

    public static LoginApiIml getInstance() {
        if (iml == null) {
            synchronized (LoginApiIml.class) {
                if (iml == null) {
                    iml = new LoginApiIml();
                }
            }
        }
        return iml;
    }

    public LoginApiIml create() {
        // Replaces the interface on the shared instance each time it is called.
        iml.apiInterface = RetrofitUtil.getInstance().create(LoginApiInterface.class);
        return iml;
    }

    public void getCode(String mobilePhone, int code_type, Subscriber<CodeBean> subscriber) {
        // Goes through the interface method named getCoke; mobilePhone and code_type keep their
        // order.
        RetrofitUtil.subscribe(apiInterface.getCoke(mobilePhone, code_type), subscriber);
    }

    public void login(int isPhoneLogin, String mobilePhone, String password, String registrationId, Subscriber<LoginBean> subscriber) {
        // All four values pass in the caller's order; isPhoneLogin is an int passed as is.
        RetrofitUtil.subscribe(apiInterface.login(isPhoneLogin, mobilePhone, password, registrationId), subscriber);
    }

    public void setMobileRegister(String mobilePhone, String pwd, String code, Subscriber<RegistBean> subscriber) {
        // mobilePhone, pwd and code reach setMobileRegister in the same order.
        RetrofitUtil.subscribe(apiInterface.setMobileRegister(mobilePhone, pwd, code), subscriber);
    }
}
