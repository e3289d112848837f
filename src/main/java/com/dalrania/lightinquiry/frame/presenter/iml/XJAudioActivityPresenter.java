/*
 * Backs the audio detail screen for one user and post. On load, it asks whether the user follows
 * the post and whether the user is interested in it. It also sends follow, unfollow, interest add
 * and interest remove requests. Both load replies go to the same bindDataToView, so the view tells
 * them apart by type. The action methods use their own arguments instead of the fields and show
 * the server's info text as a toast for every reply, without changing any state here.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectisInterestedBean;
import com.dalrania.lightinquiry.global.App;

public class XJAudioActivityPresenter extends BasePresenterIml<NetBean> {
    /**
     * Kept as a string and parsed to an int only for the follow check.
     */
    private String userId;
    String pid;

    public XJAudioActivityPresenter(BaseView baseView, String userId, String pid) {
        super(baseView);
        this.userId = userId;
        this.pid = pid;
    }

    @Override
    protected void requestNetData() {
        // Integer.parseInt throws NumberFormatException if userId or pid is not a plain integer,
        // such as "12a", before any request is sent. The interest check below then does not run
        // either.
        Net.getAudioApiIml().getSelectIsFollow(Integer.parseInt(userId), 1, Integer.parseInt(pid)
                , new NetSubscriber<>(new SubscriberListener<SelectIsFollowBean>(baseView) {
                    @Override
                    public void onNext(SelectIsFollowBean selectIsFollowBean) {
                        XJAudioActivityPresenter.this.baseView.bindDataToView(selectIsFollowBean);
                    }
                }));
        // Sent with the string ids right after the follow check, without waiting for it, so the
        // replies may come back in either order.
        Net.getUserApiIml().checkIsInterest(userId, 1, pid, new NetSubscriber<>(new SubscriberListener<SelectisInterestedBean>(baseView) {
            @Override
            public void onNext(SelectisInterestedBean netBean) {
                XJAudioActivityPresenter.this.baseView.bindDataToView(netBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     * 关注
     */
    public void interesAdd(String userId, String pid) {
        // Changes state on the server and only shows info as a toast, so the screen must update
        // its own state.
        Net.getUserApiIml().interesAdd(userId, 1, pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                // App.mAppContext is used so the toast does not depend on the view.
                Toast.makeText(App.mAppContext,netBean.info,Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 取关
     */
    public void interesDel(String userId, String pid) {
        // Same shape as interesAdd, but against interesDel.
        Net.getUserApiIml().interesDel(userId, 1, pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                Toast.makeText(App.mAppContext,netBean.info,Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 心迹关注
     */
    public void followXJ(String userId, String pid) {
        // The follow calls pass "1" as a string, while the interest calls pass 1 as an int.
        Net.getAudioApiIml().getFollow(userId, "1", pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                Toast.makeText(App.mAppContext,netBean.info,Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 心迹取消关注
     */
    public void unFollowXJ(String userId, String pid) {
        // Reverses followXJ with the same arguments.
        Net.getAudioApiIml().unFollow(userId, "1", pid, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                Toast.makeText(App.mAppContext,netBean.info,Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
