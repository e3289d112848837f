/*
 * Backs a podcast detail page. Loading fetches the detail for the id given to the constructor and
 * the signed-in user, binds it to the view, and also records a browse-history entry whose response
 * is ignored. Follow and unfollow send type "4", and interest add and delete send type 1, for a
 * given user id and pid. These four calls never update the view.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.PodcastDetailBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;

public class LookBokeDetailPresenterIml extends BasePresenterIml<NetBean> {

    /**
     * Shadows the inherited baseView; the requests in requestNetData pass and bind to this field.
     */
    private BaseView baseView;
    /**
     * Podcast id, sent both in the detail request and in the browse record.
     */
    private String Id;

    public LookBokeDetailPresenterIml(BaseView baseView) {
        super(baseView);
    }

    /**
     * Sets both baseView and Id, which requestNetData reads.
     */
    public LookBokeDetailPresenterIml(BaseView baseView, String id) {
        super(baseView);
        this.baseView = baseView;
        Id = id;
    }

    @Override
    protected void requestNetData() {
        // MainActivity.userbean must already be set, because its id is read here and again for the
        // browse record.
        Net.getBokeDetailApiIml().getBokeDetail(MainActivity.userbean.getId(), Id, new NetSubscriber<PodcastDetailBean>(new SubscriberListener<PodcastDetailBean>(baseView) {
            @Override
            public void onNext(PodcastDetailBean bokeDetailBean) {
                LookBokeDetailPresenterIml.this.baseView.bindDataToView(bokeDetailBean);
            }
        }));
        // Records the visit with type 1 and the podcast id as text; the three other string
        // parameters are sent empty, and the result is discarded.
        Net.getHomeApiIml().getBrowseRecord(MainActivity.userbean.getId(), 1, "" + Id, "", "", "", new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     * Type "4" is passed unchanged to getFollow. The response is ignored, so the caller must
     * update its own follow state.
     */
    public void followXJ(String userId, String pid) {
        Net.getAudioApiIml().getFollow(userId, "4", pid, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }

    /**
     * Undoes followXJ with the same type "4" and the same arguments; the response is ignored.
     */
    public void unFollowXJ(String userId, String pid) {
        Net.getAudioApiIml().unFollow(userId, "4", pid, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }

    /**
     * Type 1 is passed to interesAdd, and the empty onNext ignores the response.
     */
    public void interesAdd(String userId, String pid) {
        Net.getUserApiIml().interesAdd(userId, 1, pid, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }

    /**
     * Undoes interesAdd with the same type 1; the response is ignored.
     */
    public void interesDel(String userId, String pid) {
        Net.getUserApiIml().interesDel(userId, 1, pid, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }
}
