/*
 * Resets a forgotten password from a mobile number, a verification code and a new password. The
 * screen needs no initial fetch and no paging, and the error state view is overridden to do
 * nothing.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 *
 *找回密码
 */
public class SetPwdPresenter extends BasePresenterIml<NetBean> {

    public SetPwdPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    protected void requestNetData() {
        showSuccessView();
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    public void showErrorStateView() {

    }

    public void setPwd(String mobile,String code,String password){
        // Arguments go to the API in the order mobile, password, code, which differs from this
        // method's parameter order. Every reply is bound to the view whatever its code, so any
        // success check is left to the view; the toast shows the server's info.
        HttpApiIml.getInstance().setPwd(mobile, password, code, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                bindDataToView(netBean);
                ToastUtils.showMsg(netBean.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));

    }
}
