/*
 * Pages through a music list, ten per page, in one of two sort orders. Refreshing resets to the
 * first order and page 1. setOrder flips the order and reloads from page 1, so the new order
 * replaces the list instead of appending to it. Load-more advances the page, and a failure steps
 * it back.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.netbean.MusicNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

/**
 * 音乐
 */

public class MusicPresenter extends BasePresenterIml<NetBean> {
    /* 排序方式，在 0 和 1 之间切换 */
    private int order;
    private int page;
    private String limit = "10";

    public MusicPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {
        // A refresh always returns to order 0, dropping any order chosen with setOrder.
        order = 0;
        page = 1;
        getMusicList();


    }


    public void setOrder() {
        if (order == 0)
            order = 1;
        else
            order = 0;
        // Without resetting the page, the reply in the new order would be appended to the list
        // sorted the old way.
        page = 1;
        getMusicList();
    }

    public void getMusicList() {
        HttpApiIml.getInstance().getMusicLits(page, limit, order, new NetSubscriber<>(new SubscriberListener<MusicNetBean>(baseView) {
            @Override
            public void onNext(MusicNetBean netBean) {

                MusicPresenter.this.showSuccessView();

                // Page 1 replaces the view's list and any later page appends to it.
                if (page == 1)
                    bindDataToView(netBean);
                else
                    bindMoreDataToView(netBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Example: a failed page 4 request sets page back to 3, so the next load-more
                // retries page 4; a failed first page shows the error state.
                if (page > 1)
                    page--;
                MusicPresenter.this.showErrorStateView();
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        // Advances before fetching; getMusicList undoes the step if the request fails.
        page++;
        getMusicList();
    }
}
