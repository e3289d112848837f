/*
 * Loads the home audio list with the arguments 0, 0, 1. When a user is stored in Hawk under
 * "user_msg", it also queries that user's follow state with 0 and 0. Both replies go to the same
 * bindDataToView, so the view has to tell them apart by their type. The two requests are
 * independent, so their replies can arrive in either order.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.orhanobut.hawk.Hawk;

public class AudioAtyPresenterIml extends BasePresenterIml<NetBean> {
    public AudioAtyPresenterIml(BaseView baseView) {
        super(baseView);
    }

    private LoginBean.DataBean userbean;

    @Override
    protected void requestNetData() {
        /*获取知识城市数据接口*/
        Net.getAudioApiIml().getHomeAudioList(0, 0, 1, new NetSubscriber<KnowledgeIndexBean>(new SubscriberListener<KnowledgeIndexBean>(baseView) {
            @Override
            public void onNext(KnowledgeIndexBean knowledgeIndexBean) {
                baseView.bindDataToView(knowledgeIndexBean);
            }
        }));


        // The user is read again on every load rather than once at construction, so a login made
        // since the presenter was created is picked up. Integer.parseInt throws
        // NumberFormatException if the stored id is not numeric.
        userbean = (LoginBean.DataBean) Hawk.get("user_msg");
        if (userbean != null) {
            /*获取当前城市 是否 收听接口*/
            Net.getAudioApiIml().getSelectIsFollow(Integer.parseInt(userbean.getId()), 0, 0, new NetSubscriber<SelectIsFollowBean>(new SubscriberListener<SelectIsFollowBean>(baseView) {
                @Override
                public void onNext(SelectIsFollowBean selectIsFollowBean) {
                    baseView.bindDataToView(selectIsFollowBean);
                }
            }));
        }

    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
