/*
 * Lists the current user's browsing history twenty entries at a time and deletes chosen entries.
 * `getBrowse` sends the user id and the page, binding page one as a fresh list and appending later
 * pages; refresh and load-more set the page before calling it. `deleteBrowse` posts the selected
 * records and passes the server reply through the same bind method the first page uses, so the
 * view's bind receives both kinds of reply.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.bean.Browse;
import com.dalrania.lightinquiry.netbean.BrowaeNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class BrowsePresenter extends BasePresenterIml<NetBean> {

    private int page;
    private String limit="20";
    public BrowsePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        page=1;
        getBrowse();
    }

    public void getBrowse(){
        HttpApiIml.getInstance().getBrowse(String.valueOf(App.getAppInstance().getUserBean().getId()), page, limit, new NetSubscriber<>(new SubscriberListener<BrowaeNetBean>(baseView) {
            @Override
            public void onNext(BrowaeNetBean netBean) {
                    if (page==1){
                        bindDataToView(netBean);

                    }else {
                        bindMoreDataToView(netBean);
                    }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed later page is undone; for example, a failed page 2 sets the
                // counter back to 1.
                if (page>1){
                    page--;
                }
            }
        }));

    }
    //删除浏览记录
    public void deleteBrowse(Browse jsonArray){
        HttpApiIml.getInstance().deleteBrowsw(App.getAppInstance().getUserBean().getId(),jsonArray,new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                bindDataToView(netBean);

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This calls the empty override below, so beyond the base error handling a failed
                // delete leaves the screen as it is.
                showErrorStateView();
            }
        }));

    }
    @Override
    protected void loadChildMoreNetData() {
        page++;
        getBrowse();
    }

    @Override
    public void showErrorStateView() {
        
    }
}
