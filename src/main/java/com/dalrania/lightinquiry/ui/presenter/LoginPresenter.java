/*
 * Handles phone-and-password login and WeChat-style login (open id, photo, name, sex). On success
 * it stores the returned user data and makes it the app's current user. requestNetData only shows
 * the success view, because the login screen needs no initial data. Both login paths follow the
 * same steps: show the server's message, then on code "200" bind, save and reload the user.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.eventbus.BelleItemStateEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.UserNetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenterIml<NetBean> {
    public LoginPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // Without this, the base presenter's loading state would stay on screen, since nothing is
        // fetched.
        showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    public void showErrorStateView() {

    }

    /**
     * The tag value is passed unchanged to the login request.
     */
    public void login(String moble, String pwd, int tag) {

        HttpApiIml.getInstance().login(moble, pwd, tag, new NetSubscriber<>(new SubscriberListener<UserNetBean>(baseView) {
            @Override
            public void onNext(UserNetBean userNetBean) {
                // The server's info text is toasted whether the login succeeded or not.
                ToastUtils.showMsg(userNetBean.getInfo());
                if (userNetBean.getCode().equals("200")) {
                    bindDataToView(userNetBean);
                    // The user is saved first and then read back, so App's mUserBean holds exactly
                    // what Hawk stores under USER_INFO. Reversing the two lines would load the
                    // previous user.
                    Hawk.put(AppConfig.USER_INFO, userNetBean.getData());
                    App.getAppInstance().mUserBean = Hawk.get(AppConfig.USER_INFO, null);
                    // Posted only after mUserBean is updated, so subscribers that read the current
                    // user see the new login.
                    EventBus.getDefault().post(new BelleItemStateEvent());

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    public void wxlogin(String open_id, String photo, String name, String sex, int type) {
        HttpApiIml.getInstance().wxlogin(open_id, photo, name, sex, type, new NetSubscriber<>(new SubscriberListener<UserNetBean>(baseView) {
            @Override
            public void onNext(UserNetBean userNetBean) {
                ToastUtils.showMsg(userNetBean.getInfo());
                if (userNetBean.getCode().equals("200")) {
                    // Same steps as login, except that no BelleItemStateEvent is posted after a
                    // WeChat login.
                    bindDataToView(userNetBean);
                    Hawk.put(AppConfig.USER_INFO, userNetBean.getData());
                    App.getAppInstance().mUserBean = Hawk.get(AppConfig.USER_INFO, null);

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.v("ssss", "ssssssssss微信登录" + e);
            }
        }));
    }
}
