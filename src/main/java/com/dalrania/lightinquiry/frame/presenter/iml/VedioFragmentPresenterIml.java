/*
 * Loads a paged list for the video fragment and a separate list for its header. requestData binds
 * page 1 as fresh data and any other page as appended data, only on code 200. requesIsHotData asks
 * for page 1 with "1" as the last argument instead of "0", and passes the result to the fragment's
 * bindHeadData. refreshNetData triggers both requests, while requestNetData loads only the list.
 * Within this class, requestData is only ever called for page 1.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.ui.fragment.VedioFragment;

public class VedioFragmentPresenterIml extends BasePresenterIml<HomeXJListBean> {
    private int loadPage = 1;

    public VedioFragmentPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        loadPage = 1;
        // The view is passed as null here, so the listener gets no view for this list request.
        requestData(loadPage, null);
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    public void refreshNetData() {
        // Reloads the list from page 1 and also refreshes the header data.
        loadPage = 1;
        requestData(loadPage, null);
        requesIsHotData(baseView);
    }

    public void requestData(int loadPage, BaseView baseview) {
        // The first argument is null here but "" in requesIsHotData; both are passed through
        // unchanged.
        Net.getHomeApiIml().getHomeXJlist(null, loadPage, "0", new NetSubscriber<>(new SubscriberListener<HomeXJListBean>(baseview) {
            @Override
            public void onNext(HomeXJListBean homeXJListBean) {
                if (homeXJListBean.code == 200) {
                    // The branch uses the parameter, not the field, so the caller decides whether
                    // data replaces or extends the list.
                    if (loadPage == 1) {
                        VedioFragmentPresenterIml.this.baseView.bindDataToView(homeXJListBean);
                    } else {
                        VedioFragmentPresenterIml.this.baseView.bindMoreDataToView(homeXJListBean);
                    }
                }
            }
        }));
    }

    public void requesIsHotData(BaseView baseview) {
        // onNext casts the baseview argument to VedioFragment, so only a VedioFragment may be
        // passed.
        Net.getHomeApiIml().getHomeXJlist("",1, "1", new NetSubscriber<>(new SubscriberListener<HomeXJListBean>(baseview) {
            @Override
            public void onNext(HomeXJListBean homeXJListBean) {
                if (homeXJListBean.code == 200) {
                    ((VedioFragment)baseview).bindHeadData(homeXJListBean);
                }
            }
        }));
    }

}
