/*
 * Loads one video post's detail for a user and records a forum browse for it. It also offers
 * follow, unfollow, interest add and interest remove calls whose replies are ignored.
 * requestNetData sends the detail request and the browse record at once, and only the detail reply
 * reaches the view. The four action methods take their own userId and pid instead of using the
 * fields.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;

public class VedioActivityPresenterIml extends BasePresenterIml<VedioDetailBean> {
    /**
     * User and post ids fixed at construction and used only by requestNetData.
     */
    String userId;
    String pid;
    public VedioActivityPresenterIml(BaseView baseView, String userId, String pid) {
        super(baseView);
        this.userId=userId;
        this.pid=pid;
    }

    @Override
    protected void requestNetData() {
        Net.getVedioApiIml().getForumDetail(userId, pid, new NetSubscriber<>(new SubscriberListener<VedioDetailBean>(baseView) {
            @Override
            public void onNext(VedioDetailBean vedioDetailBean) {
                // Bound without a check of the reply code.
                VedioActivityPresenterIml.this.baseView.bindDataToView(vedioDetailBean);
            }
        }));
        // browse_type 3 with pid in the forum_id slot matches SetBrowsePresenter's mapping for
        // forum records. The reply is dropped.
        Net.getHomeApiIml().getBrowseRecord(userId,3,"","",pid,"", new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     *关注 取消关注
     */
    public void followXJ(String userId, String pid) {
        // "1" is passed through as given. The empty onNext gives the caller no notice of success
        // or failure.
        Net.getAudioApiIml().getFollow(userId, "1", pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
            }
        }));
    }

    public void unFollowXJ(String userId, String pid) {
        // Mirrors followXJ with the same arguments, but against unFollow.
        Net.getAudioApiIml().unFollow(userId, "1", pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
            }
        }));
    }

    public void interesAdd(String userId,String pid){
        // Passes 1 as an int here, while the follow calls pass "1" as a string.
        Net.getUserApiIml().interesAdd(userId, 1, pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }

    public void interesDel(String userId,String pid){
        // Reverses interesAdd with the same arguments; the reply is ignored.
        Net.getUserApiIml().interesDel(userId, 1, pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }
}
