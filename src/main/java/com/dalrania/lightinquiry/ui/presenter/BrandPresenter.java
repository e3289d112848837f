/*
 * Fetches the brand list ten items at a time and feeds it to a `BrandFragment`. `requestNetData`
 * starts again at page one and `loadChildMoreNetData` moves one page on. The private `getPageData`
 * sends the request and routes the result to bind or append by page number.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.bean.BrandBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.ui.fragment.BrandFragment;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class BrandPresenter extends BasePresenterIml<NetBean> {
    private int page;
    private String limit="10";

    public BrandPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * Empty override, so showing the error state does nothing in this presenter.
     */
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

    private void getPageData(){

        HttpApiIml.getInstance().create().getBrandList(String.valueOf(page),limit,new NetSubscriber<>(new SubscriberListener<BrandBean>(baseView) {
            @Override
            public void onNext(BrandBean netBean) {
                Log.v("ssss","sssssssss"+"成功");
                (((BrandFragment) baseView)).showSuccessView();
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
                // A failure while loading more decrements the page, so the same page is requested
                // next time. Page 1 is left as is.
                if (page>1){
                    page--;
                }
            }
        }));

    }
}
