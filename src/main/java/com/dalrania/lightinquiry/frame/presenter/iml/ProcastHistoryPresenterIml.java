/*
 * Loads a paged list of discussion messages for one boke_id, optionally filtered by type. Page 1
 * goes to the view as fresh data and later pages as appended data. loadPage holds the last page
 * the server answered. refreshNetData restarts at 1, and load-more asks for loadPage + 1. Because
 * the counter is only updated inside onNext, a failed request leaves it unchanged and the same
 * page is asked for next time. Errors put the view into its error state.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SocketMsgDiscussBean;

public class ProcastHistoryPresenterIml extends BasePresenterIml<SocketMsgDiscussBean> {
    /**
     * Last page successfully received; it starts at 1.
     */
    private int loadPage = 1;
    private String boke_id;
    private BaseView baseView;
    /**
     * Type filter sent with every request. A value of "-1" is replaced by an empty string on the
     * first request.
     */
    private String type;

    public ProcastHistoryPresenterIml(BaseView baseView, String boke_id,String type) {
        super(baseView);
        this.boke_id = boke_id;
        this.baseView = baseView;
        this.type = type;
    }

    @Override
    protected void requestNetData() {
        // Only resets the counter and makes no request, so the first list comes from
        // refreshNetData.
        loadPage = 1;
    }

    @Override
    protected void loadChildMoreNetData() {
        // Each load more asks for the page after the last one loaded, so page 2, 3 and so on. The
        // counter only advances once the request succeeds.
        requestData(loadPage + 1);
    }

    public void refreshNetData() {
        loadPage = 1;
        requestData(loadPage);
    }

    public void requestData(int loadPage) {
        // The rewrite changes the field itself. With type "-1", page 1 and every later page are
        // sent with "".
        if(type.equals("-1")){
            type="";
        }
        Net.getBokeApiIml().getBokeMsgList(boke_id,loadPage+"",type, new NetSubscriber<>(new SubscriberListener<SocketMsgDiscussBean>(baseView) {
            @Override
            public void onNext(SocketMsgDiscussBean msgBean) {
                // The parameter shadows the field, so this copies the page just received into the
                // field. A reply to page 3, for example, sets loadPage to 3.
                ProcastHistoryPresenterIml.this.loadPage = loadPage;
                if (loadPage == 1) {
                    ProcastHistoryPresenterIml.this.baseView.bindDataToView(msgBean);
                } else {
                    ProcastHistoryPresenterIml.this.baseView.bindMoreDataToView(msgBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the view is forced into its
                // error state.
                super.onError(e);
                ProcastHistoryPresenterIml.this.baseView.showErrorView();
            }
        }));
    }
}
