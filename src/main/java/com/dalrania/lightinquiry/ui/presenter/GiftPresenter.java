/*
 * Fetches the gift activity list, up to 500 entries per page. requestNetData starts at page 1 and
 * loadChildMoreNetData advances the counter. The reply is bound as a new list on page 1 and
 * appended otherwise. On failure, the page that was asked for is captured so the rollback only
 * undoes its own step.
 */
package com.dalrania.lightinquiry.ui.presenter;

import android.util.Log;

import com.dalrania.lightinquiry.netbean.GiftBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.activity.GiftActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class GiftPresenter extends BasePresenterIml<NetBean> {
    int page;
    private String limit = "500";


    public GiftPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        page = 1;
        getPagetData();
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getPagetData();
    }


    private void getPagetData() {
        // Only onError reads this copy; onNext still checks the live page field.
        final int requestPage = page;
        HttpApiIml.getInstance().create().getGiftActiveList(page,
                limit, new NetSubscriber<>(new
                SubscriberListener<GiftBean>(baseView) {
                    @Override
                    public void onNext(GiftBean netBean) {
                        Log.v("ssss", "sssssssss成功");
                        ((GiftActivity) GiftPresenter.this.baseView).showSuccessView();
                        if (page == 1)
                            bindDataToView(netBean);
                        else
                            bindMoreDataToView(netBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.v("sss", "sssssssssssss失败" + e);
                        // Example: a failed page 2 request sets page back to 1 only if nothing has
                        // moved page since; page 1 is never decremented.
                        if (page == requestPage && requestPage > 1)
                            page--;
                    }
                }));
    }
}
