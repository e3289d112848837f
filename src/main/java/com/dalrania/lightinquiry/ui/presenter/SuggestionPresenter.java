/*
 * Submits user feedback text with a user id and phone number and toasts the server's answer. No
 * initial fetch or paging is needed.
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
 * 意见反馈
 */
public class SuggestionPresenter extends BasePresenterIml<NetBean> {

    public SuggestionPresenter(BaseView mView) {
        super(mView);
    }

    @Override
    protected void requestNetData() {
        showSuccessView();
    }

    /**
     * 提交意见
     * @param text
     * @param uid
     * @param phone
     */
    public void submitSuggest(String text, String uid, String phone) {
        HttpApiIml.getInstance().feedback_submit(text, uid, phone, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                showSuccessView();
                ToastUtils.showMsg(netBean.getInfo());
                // With the literal on the left, a null code counts as failure instead of throwing.
                // Only a "200" reply is bound to the view.
                if("200".equals(netBean.getCode())){
                    bindDataToView(netBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onError has no response to read info from, so a fixed retry message is shown
                // instead of server text.
                ToastUtils.showMsg("网络错误 ，请稍后重试");
            }
        }));

    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    public void showErrorStateView() {

    }
}
