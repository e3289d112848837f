/*
 * Loads the followed list with type 4 for the account stored in Hawk under "user_msg" and binds it
 * to the view. The constructor reads the account once, so a login made after the presenter is
 * built is not seen here. If no account with a non-empty id is stored, both load paths show a
 * login toast instead. Load more sends no request and only shows the success view.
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

public class AttentionBokeFragmentPresenterIml extends BasePresenterIml<AttentionXJBean> {
    private final LoginBean.DataBean account;

    public AttentionBokeFragmentPresenterIml(BaseView baseView) {
        super(baseView);
        account = (LoginBean.DataBean) Hawk.get("user_msg");
    }

    @Override
    protected void requestNetData() {
        // The success view is shown before the account check, so the screen leaves its loading
        // state even when no request follows.
        baseView.showSuccessView();
        if (null != account && !TextUtils.isEmpty(account.getId())) {
            requestData(4, false, null);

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
     * Reads account.getId() directly, so it must only be called while an account is stored.
     */
    public void requestData(int type, final boolean isLoadMore, BaseView view) {
        Net.getUserApiIml().followList(account.getId(), type, new NetSubscriber<AttentionXJBean>(new SubscriberListener<AttentionXJBean>(view) {
            @Override
            public void onNext(AttentionXJBean attentionXJBean) {
                if (attentionXJBean.code == 200) {
                    // When isLoadMore is true, the reply's data is not bound and only the success
                    // view is shown.
                    if (isLoadMore) {
                        baseView.showSuccessView();
                    } else {
                        baseView.bindDataToView(attentionXJBean);
                    }
                } else {
                    baseView.showSuccessView();
                    Toast.makeText(App.mAppContext, attentionXJBean.info, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }


}
