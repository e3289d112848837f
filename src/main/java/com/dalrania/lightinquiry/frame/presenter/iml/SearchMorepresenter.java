/*
 * Runs one search for a fixed text and type and gives the result to the view. Only the first page
 * is requested, and load-more does nothing.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SearchMoreBean;

public class SearchMorepresenter extends BasePresenterIml<NetBean> {
  private   String  search;
  private   int  type;
    public SearchMorepresenter(BaseView baseView,int type ,String  search) {
        super(baseView);
        this.type=type;
        this.search=search;
    }

    @Override
    protected void requestNetData() {
        // Page 1 is hard-coded, and search and type come from the constructor, so a different
        // query needs a new presenter.
        Net.getHomeApiIml().searchMoreMethod(search,type,1, new NetSubscriber<>(new SubscriberListener<SearchMoreBean>(baseView) {
            @Override
            public void onNext(SearchMoreBean searchMoreBean) {
                // The whole reply goes to bindDataToView without a check of its code, so the view
                // must handle failure codes itself.
                SearchMorepresenter.this.baseView.bindDataToView(searchMoreBean);
            }
        }));        
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
