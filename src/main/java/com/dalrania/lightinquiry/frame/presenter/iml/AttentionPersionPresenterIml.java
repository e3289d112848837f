/*
 * Loads the list of followed persons with type 3 for the account that the constructor reads once
 * from Hawk under "user_msg". On load more, no request is sent: the success view is shown, with a
 * login toast when no account with an id is stored. A reply with code 200 binds a fresh list or
 * appends one. Any other code shows the success view and toasts the server's info text.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.AttentionPersionBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.App;
import com.orhanobut.hawk.Hawk;

public class AttentionPersionPresenterIml extends BasePresenterIml<AttentionPersionBean> {
    private final LoginBean.DataBean account;
    public AttentionPersionPresenterIml(BaseView baseView) {
        super(baseView);
        account = (LoginBean.DataBean) Hawk.get("user_msg");
    }

    @Override
    protected void requestNetData() {
        // The request runs only when an account is stored; otherwise a login prompt is shown.
        if (null != account) {
            requesAttentionData(3,false,baseView);
        } else {
            Toast.makeText(App.mAppContext, "请登录", Toast.LENGTH_SHORT).show();
            baseView.showSuccessView();
        }
    }

    /**
     * This method is private and its only caller passes false, so in practice isLoadMore is always
     * false and a 200 reply goes to bindDataToView.
     */
    private void requesAttentionData(int type,final boolean isLoadMore , BaseView view) {
        Net.getUserApiIml().followListPersion(account.getId(), type, new NetSubscriber<AttentionPersionBean>(new SubscriberListener<AttentionPersionBean>(baseView) {
            @Override
            public void onNext(AttentionPersionBean attentionPersionBean) {
                // The code is compared as text: a code of 200 becomes "200" through string
                // concatenation and matches, while any other value, such as 404, takes the error
                // branch.
                if ((""+attentionPersionBean.code).equals("200")) {
                    if (isLoadMore) {
                        baseView.showSuccessView();
                        baseView.bindMoreDataToView(attentionPersionBean);
                    } else {
                        baseView.bindDataToView(attentionPersionBean);
                    }
                } else {
                    baseView.showSuccessView();
                    Toast.makeText(App.mAppContext, attentionPersionBean.info, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        if (null != account && !TextUtils.isEmpty(account.getId())) {
            baseView.showSuccessView();
        } else {
            Toast.makeText(App.mAppContext, "请登录", Toast.LENGTH_SHORT).show();
            baseView.showSuccessView();
        }
    }

}
