/*
 * Loads the video list ten items per page into the base presenter's view. requestNetData resets to
 * page 1 and loadChildMoreNetData moves on one page, both through getPageData. A page-1 reply
 * replaces the list and any later page is appended. A failure rolls the page back and still leaves
 * the content state shown.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.bean.VideoBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class VideoPresenter extends BasePresenterIml<NetBean> {

    private String limit = "10";
    private int page;

    public VideoPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        page = 1;
        getPageData();
    }

    @Override
    protected void loadChildMoreNetData() {
        page ++;
        getPageData();
    }

    /**
     * A no-op, so calls to showErrorStateView on this presenter leave the view unchanged.
     */
    @Override
    public void showErrorStateView() {

    }

    private void getPageData(){
        HttpApiIml.getInstance().create().getVideoList(String.valueOf(page), limit, new NetSubscriber<>(new SubscriberListener<VideoBean>(baseView) {
            @Override
            public void onNext(VideoBean netBean) {
                Log.v("ssss","sssssssss成功");
                showSuccessView();
                // Reads the page field when the reply arrives, not the page that was requested.
                if(page==1){
                    bindDataToView(netBean);
                }else {
                    bindMoreDataToView(netBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only pages above 1 step back. A failed page 3 returns to 2, and a failed first
                // page stays at 1.
                if (page > 1) {
                    page--;
                }
                Log.v("sss","sssssssssssss失败"+e);
                showSuccessView();
            }
        }));

    }
}
