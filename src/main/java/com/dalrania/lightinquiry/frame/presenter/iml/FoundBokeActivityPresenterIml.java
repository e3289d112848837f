/*
 * Creates a podcast. The user id, title, type id and start time are fixed in the constructor, and
 * addPodcast adds the pay type and price at call time, sending all six to the boke API. A response
 * with code 200 is bound to the view; any other code shows the server's info text in a toast
 * instead.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.AddPodcastBean;
import com.dalrania.lightinquiry.global.App;

public class FoundBokeActivityPresenterIml extends BasePresenterIml<AddPodcastBean> {

    /**
     * These four fields are set once by the constructor and reused unchanged by every addPodcast
     * call.
     */
    private String user_id;
    private String title;
    private int type_id;
    private String start_time;

    public FoundBokeActivityPresenterIml(BaseView baseView,String user_id,String title,int type_id ,String start_time) {
        super(baseView);
        this.user_id=user_id;
        this.title=title;
        this.type_id=type_id;
        this.start_time=start_time;
    }

    @Override
    protected void requestNetData() {
        // Loading sends no request; the podcast is only created when addPodcast is called.
        baseView.showSuccessView();

    }

    @Override
    protected void loadChildMoreNetData() {

    }
    public void addPodcast(int pay_type,String price) {
        // Unlike the other requests here, this listener is given baseView.
        Net.getBokeApiIml().addPodcast(user_id, title, type_id, pay_type, start_time, price, new NetSubscriber<AddPodcastBean>(new SubscriberListener<AddPodcastBean>(baseView) {
            @Override
            public void onNext(AddPodcastBean netBean) {
                // Only code 200 counts as success; for example, a response with code 500 skips
                // bindDataToView and only shows its info text.
                if (netBean.code == 200) {
                    FoundBokeActivityPresenterIml.this.baseView.bindDataToView(netBean);
                } else {
                    Toast.makeText(App.mAppContext, netBean.info, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }
}
