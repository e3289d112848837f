/*
 * Pages through a brand's detail list for the information fragment, using the index and id given
 * to the constructor. Each request sends the current page and a limit of ten. Page one replaces
 * the shown list and any later page is appended.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.bean.BrandDetailBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.ui.fragment.BrandInformationFragment;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class BrandInformationPresenter extends BasePresenterIml<NetBean> {

    private int page;
    private String limit="10";
    private int index;
    private int id;
    public BrandInformationPresenter(BaseView baseView,int index,int id) {
        super(baseView);
        this.index=index;
        this.id=id;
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
        // A successful reply casts the view to `BrandInformationFragment`, so the presenter must
        // be built with that fragment.
        HttpApiIml.getInstance().create().getBrandDetailList(index,id,String.valueOf(page),limit,new NetSubscriber<>(new SubscriberListener<BrandDetailBean>(baseView) {

            @Override
            public void onNext(BrandDetailBean netBean) {
                Log.v("ssss","sssssssss"+"成功");
                (((BrandInformationFragment) baseView)).showSuccessView();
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
                // Only pages above one are rolled back: a failed refresh keeps the counter at 1,
                // and a failed page 2 returns it to 1.
                if (page>1){
                    page--;
                }
            }
        }));

    }
}
