/*
 * Presenter for the nickname change screen. The first load only shows the success view, and
 * changNickName sends the new name through the user API and reports the result back to the view.
 * The view passed in must be a ChangeNickNameAty, because the result is delivered by casting
 * baseView to that type.
 */
package com.dalrania.lightinquiry.frame.presenter;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.ui.aty.my.ChangeNickNameAty;

public class ChangeNickNameAtyPresenter extends BasePresenterIml<NetBean> {
    public ChangeNickNameAtyPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        baseView.showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {

    }
    public void changNickName(String user_id, String user_name){
        // A reply with code 200 calls changeNicknameSuccess with the server's info text, and any
        // other code calls changeNicknameFailue with it. The listener is built with a null view.
        Net.getUserApiIml().changeNickName(user_id, user_name, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                if (netBean.code == 200){
                    ((ChangeNickNameAty) ChangeNickNameAtyPresenter.this.baseView).changeNicknameSuccess(netBean.info);
                }else {
                    ((ChangeNickNameAty) ChangeNickNameAtyPresenter.this.baseView).changeNicknameFailue(netBean.info);
                }
            }
        }));
    }
}
