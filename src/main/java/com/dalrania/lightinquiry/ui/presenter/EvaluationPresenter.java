/*
 * Loads a review list ten items at a time. Refresh and load-more share the page counter that
 * getPageData reads. Page 1 replaces the view's list and later pages append to it. A failed
 * load-more steps the counter back so the same page is asked for again.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.ui.fragment.EvaluationFragment;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * 点评
 */

public class EvaluationPresenter extends BasePresenterIml {
    private String limit = "10";
    /**
     * Zero until requestNetData sets it to 1, so load-more must not run before the first refresh.
     */
    int page;


    public EvaluationPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void showErrorStateView() {

    }

    @Override
    protected void requestNetData() {
        page = 1;
        getPageData();

    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getPageData();
    }

    private void getPageData() {
        HttpApiIml.getInstance().create().getEvaluationList(String.valueOf(page), limit, new NetSubscriber<>(new SubscriberListener<EvaluationBean>(baseView) {
            @Override
            public void onNext(EvaluationBean netBean) {
                Log.v("ssss", "sssssssss成功");
                ((EvaluationFragment) EvaluationPresenter.this.baseView).showSuccessView();
                // Reads the current page rather than a captured one, so a refresh made while a
                // load-more is in flight decides how this reply is bound.
                if (page == 1)
                    bindDataToView(netBean);
                else
                    bindMoreDataToView(netBean);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.v("sss", "sssssssssssss失败" + e);
                // Example: a failed request for page 2 sets page back to 1. A failed first page
                // leaves it at 1.
                if (page > 1)
                    page--;
            }
        }));
    }
}
