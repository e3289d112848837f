/*
 * Drives registration. getCode asks the server to send a verification code to a phone.
 * registerAccount submits mobile, password and code and passes the outcome to
 * RegisterGetCodeActivity. The screen opens with no initial fetch and no paging, and the error
 * state view is overridden to do nothing.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.RegistBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.activity.RegisterGetCodeActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * 注册
 */
public class RegisterPresenter extends BasePresenterIml<NetBean> {

    public RegisterPresenter(BaseView mView) {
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

    public void getCode(String phone, String code_type){
        Log.v("sss", "ssssssssss请求");
        // code_type is passed through unchanged, and the reply only produces a toast, with no
        // change to loading state.
        HttpApiIml.getInstance().getCode(phone, code_type, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                ToastUtils.showMsg(netBean.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                baseView.showErro();

            }
        }));
    }
    public void registerAccount(String mobile,String password,String code){


        HttpApiIml.getInstance().setMobileRegister(mobile, password, code, new NetSubscriber<RegistBean>(new SubscriberListener<RegistBean>(baseView) {
            @Override
            public void onNext(RegistBean codeBean) {
                // result is true only for code "200". Info and data are forwarded either way, so
                // the activity also receives the server's message for a rejected registration.
                boolean result= codeBean.getCode().equals("200");
                ((RegisterGetCodeActivity)baseView).registerAccountRequest(result,codeBean.getInfo(),codeBean.getData());

            }

            // A network failure never reaches registerAccountRequest, so the activity gets no
            // callback beyond what the listener's onError does.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.v("sssss", "ssssssssssss注册" + e);

            }
        }));

    }


}
