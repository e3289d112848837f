/*
 * Logs a user in through the login API and saves the outcome in Hawk storage before telling the
 * screen. On a reply with code 200, it stores the first element of the reply's data list as
 * "user_msg" and sets "isLogin" to true, then calls loginSuccess on the view, which must be a
 * PhoneNumberLogin. On any other code, it stores null and false and passes the reply's info text
 * to loginFailue.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.util.Log;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.PhoneNumberLogin;
import com.orhanobut.hawk.Hawk;

public class PhoneNumberLoginPresenterIml extends BasePresenterIml<LoginBean> {


    public PhoneNumberLoginPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // No fetch is needed before the form can be used, so the first load only switches the view
        // to its content state.
        baseView.showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    public void login(int isPhoneLogin, String phoneQQNumber, String passworrd, String openId) {
        Net.getLoginApiIml().login(isPhoneLogin, phoneQQNumber, passworrd, openId, new NetSubscriber<>(new SubscriberListener<LoginBean>(baseView) {
            @Override
            public void onNext(LoginBean loginBean) {
                // Only code 200 counts as success. A reply with code 500, for example, takes the
                // else branch even though the request itself completed.
                if (loginBean.code == 200) {
                    // The success branch relies on the data list holding at least one entry, and
                    // keeps only the first.
                    Hawk.put("user_msg",loginBean.getData().get(0));
                    Hawk.put("isLogin",true);
                    Log.e("zgr", "onNext: 登录状态 == "+Hawk.get("isLogin",false));
                    ((PhoneNumberLogin)PhoneNumberLoginPresenterIml.this.baseView).loginSuccess();
                } else {
                    // Clearing both keys on failure means a failed attempt also drops any user
                    // data stored by an earlier login.
                    Hawk.put("user_msg",null);
                    Hawk.put("isLogin",false);
                    ((PhoneNumberLogin)PhoneNumberLoginPresenterIml.this.baseView).loginFailue(loginBean.info);
                }
            }
        }));
    }


}
