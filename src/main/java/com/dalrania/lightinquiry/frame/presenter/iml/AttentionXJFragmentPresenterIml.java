/*
 * Requests the followed list with type 1 for the account that the constructor reads once from Hawk
 * under "user_msg". requestNetData first shows the success view, then sends the request only when
 * the account has a non-empty id, and otherwise shows a login toast. Load more sends nothing: it
 * shows the success view, with the toast added when no account is stored. A reply with code 200
 * binds a first page or appends more data, and any other code toasts the server's info text.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.App;
import com.orhanobut.hawk.Hawk;

public class AttentionXJFragmentPresenterIml extends BasePresenterIml<AttentionXJBean> {
    private final LoginBean.DataBean account;

    public AttentionXJFragmentPresenterIml(BaseView baseView) {
        super(baseView);
        account = (LoginBean.DataBean) Hawk.get("user_msg");
    }

    @Override
    protected void requestNetData() {
        baseView.showSuccessView();
        if (null != account && !TextUtils.isEmpty(account.getId())) {
            // The first load passes isLoadMore as false, so a 200 reply replaces the view's data
            // through bindDataToView.
            requestData(1, false, null);
        } else {
            Toast.makeText(App.mAppContext, "请登录", Toast.LENGTH_SHORT).show();
        }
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

    /**
     * Public and reads account.getId() directly, so callers need a stored account. With isLoadMore
     * true, a 200 reply shows the success view and then appends through bindMoreDataToView.
     */
    public void requestData(int type, final boolean isLoadMore, BaseView view) {
        Net.getUserApiIml().followList(account.getId(), type, new NetSubscriber<AttentionXJBean>(new SubscriberListener<AttentionXJBean>(view) {
            @Override
            public void onNext(AttentionXJBean attentionXJBean) {
                if (attentionXJBean.code == 200) {
                    if (isLoadMore) {
                        baseView.showSuccessView();
                        baseView.bindMoreDataToView(attentionXJBean);
                    } else {
                        baseView.bindDataToView(attentionXJBean);
                    }
                } else {
                    Toast.makeText(App.mAppContext, attentionXJBean.info, Toast.LENGTH_SHORT).show();
                    baseView.showSuccessView();
                }
            }
        }));
    }


}
