/*
 * Sends single requests for a live podcast screen: the server time, a like, the follow state,
 * follow and unfollow. Replies to the time, like and follow-state requests all go to
 * bindDataToView, so the view has to tell them apart by their type. Follow and unfollow replies
 * are not passed on. requestNetData and loadChildMoreNetData do nothing, so nothing is requested
 * until a caller invokes one of these methods.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.NowTime;
import com.dalrania.lightinquiry.frame.net.bean.PriaseBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;

public class BokeBroadcastSocketPresenterIml extends BasePresenterIml<NetBean> {
    /**
     * Keeps its own reference to the view passed in, which the reply handlers below use. It hides
     * the inherited baseView field of the same name.
     */
    private BaseView baseView;

    public BokeBroadcastSocketPresenterIml(BaseView baseView) {
        super(baseView);
        this.baseView = baseView;
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void loadChildMoreNetData() {

    }

    //加载时间
    public void requestGetTime() {
        // Every listener in this class is built with a null view.
        Net.getBokeApiIml().getNowTime(new NetSubscriber<NowTime>(new SubscriberListener<NowTime>(null) {
            @Override
            public void onNext(NowTime netBean) {
                baseView.bindDataToView(netBean);
            }
        }));
    }

    //请求点赞操作
    public void requestPriase(String boke_id, String user_id, String msg_id) {
        Net.getBokeApiIml().getUpPriase(boke_id, user_id, msg_id, new NetSubscriber<PriaseBean>(new SubscriberListener<PriaseBean>(null) {
            @Override
            public void onNext(PriaseBean netBean) {
                baseView.bindDataToView(netBean);
            }
        }));
    }

    //关注状态查询
    public void selectFollow(String speak_id) {
        // The user id comes from the static MainActivity.userbean, so that must be set before this
        // runs. Follow type 3 is sent, and speak_id must parse as an integer.
        Net.getAudioApiIml().getSelectIsFollow(Integer.parseInt(MainActivity.userbean.getId()), 3, Integer.valueOf(speak_id), new NetSubscriber<SelectIsFollowBean>(new SubscriberListener<SelectIsFollowBean>(null) {
            @Override
            public void onNext(SelectIsFollowBean selectIsFollowBean) {
                baseView.bindDataToView(selectIsFollowBean);
            }
        }));
    }

    //去关注
    public void follow(String self_id, String type, String passive_user_id) {
        // The reply is received but not passed to the view.
        Net.getAudioApiIml().getFollow(self_id, type, passive_user_id, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
            }
        }));
    }

    //取消关注
    public void unfollow(String self_id, String type, String passive_user_id) {
        Net.getAudioApiIml().unFollow(self_id, type, passive_user_id, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
            }
        }));
    }
}
