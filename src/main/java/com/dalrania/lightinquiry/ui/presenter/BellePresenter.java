/*
 * Loads a paged list for the current user and hands each page to the view: page one replaces the
 * list and later pages are appended. `requestNetData` resets to page one and
 * `loadChildMoreNetData` advances the counter, and both go through `getPageData`. A failed later
 * page steps the counter back, so the next load retries that page.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.bean.BelleBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.ui.fragment.BelleFragment;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class BellePresenter extends BasePresenterIml {

    private int page;
    private String limit="10";
    public BellePresenter(BaseView baseView) {

        super(baseView);
    }

    @Override
    public void showErrorStateView() {
    }

    @Override
    protected void requestNetData() {
        page=1;
        getPageData();
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getPageData();
    }

    public void getPageData(){

        Log.v("ssssssssssssss","sssssssssssssssssssssss"+ App.getAppInstance().getUserBean().getId());

        // Ten items per page. The view must be a `BelleFragment`, because a successful reply casts
        // it to show the content state.
        HttpApiIml.getInstance().create().getBelleList(String.valueOf(page),limit, App.getAppInstance().getUserBean().getId(),new NetSubscriber<>(new SubscriberListener<BelleBean>(baseView) {
            @Override
            public void onNext(BelleBean netBean) {
                Log.v("ssss","sssssssss"+"成功");
                (((BelleFragment) baseView)).showSuccessView();
                if (page==1){
                    bindDataToView(netBean);
                }else {
                    bindMoreDataToView(netBean);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.v("sss","sssssssssssss"+"失败"+e);
                // Undoes the increment from `loadChildMoreNetData`, for example 3 back to 2, so a
                // retry asks for the same page. Page 1 never drops to 0.
                if (page>1){
                    page--;
                }
            }
        }));



    }
}
