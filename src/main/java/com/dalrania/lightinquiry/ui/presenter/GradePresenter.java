/*
 * Loads the current user's grade once per refresh and does no paging.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class GradePresenter extends BasePresenterIml<NetBean> {
    public GradePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        HttpApiIml.getInstance().getGrade(App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<GetGradeBean>(null) {
            @Override
            public void onNext(GetGradeBean getGradeBean) {
                // The success view is shown for every reply. The view gets data only when the
                // nested list has at least one entry, so an empty result leaves its old content in
                // place.
                GradePresenter.this.showSuccessView();
                if (getGradeBean != null && getGradeBean.getData() != null && getGradeBean.getData().getData().size() > 0)
                    bindDataToView(getGradeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request switches the view to the error state.
                GradePresenter.this.showErrorStateView();
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
