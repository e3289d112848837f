/*
 * Loads the days the current user has signed in and lets the user sign in. `requestNetData`
 * fetches the sign-in days and binds them only when the reply carries data. `sign` posts a
 * sign-in, shows the server's message, and on code 200 tells the `SignCalendarActivity` to show
 * the signed state. There is no paging, so load-more does nothing.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.CalendarNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.SignCalendarActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * describe:  签到日历
 */

public class CalendarPresenter extends BasePresenterIml<NetBean> {
    public CalendarPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        HttpApiIml.getInstance().getSignDays(App.getAppInstance().getUserBean().getId(),new NetSubscriber<>(new SubscriberListener<CalendarNetBean>(baseView) {
            @Override
            public void onNext(CalendarNetBean netBean) {
                // A reply with null data is skipped, so the view keeps whatever it showed before.
                if(netBean.getData()!=null){
                    bindDataToView(netBean);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorStateView();
            }
        }));

    }

    @Override
    protected void loadChildMoreNetData() {

    }


    public void sign(){

        HttpApiIml.getInstance().sign_in(App.getAppInstance().getUserBean().getId(),new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {

                    @Override
                    public void onNext(NetBean netBean) {
                        // The content state is shown before the code is checked, so even a refused
                        // sign-in clears the loading view and shows its message as a toast.
                        showSuccessView();
                        ToastUtils.showMsg(netBean.getInfo());
                        // The code is compared as a string. The view must be a
                        // `SignCalendarActivity`, or the cast below fails.
                        if (netBean.getCode().equals("200")){

                            (((SignCalendarActivity) baseView)).showSuccessSign();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorStateView();
                    }
                }));
    }
}
