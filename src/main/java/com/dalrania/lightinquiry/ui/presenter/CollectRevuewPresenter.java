/*
 * Pages through the current user's collected reviews, and lets the user batch-collect items or
 * cancel one collected review. Each server reply is passed to the view. requestNetData resets page
 * to 1 and loadChildMoreNetData advances it. getCollectedList reads page to decide whether to
 * replace or append the list. A failed load-more rolls the counter back, but only while no newer
 * request has moved it.
 */
package com.dalrania.lightinquiry.ui.presenter;

import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BasePresenterIml;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

public class CollectRevuewPresenter extends BasePresenterIml<NetBean> {
    /**
     * One-based page number shared by the paging hooks and getCollectedList.
     */
    private int page = 1;
    private String pageSize = "20";

    public CollectRevuewPresenter(BaseView view) {
        super(view);
    }

    @Override
    protected void requestNetData() {
        page = 1;
        getCollectedList();
    }

    @Override
    public void showErrorStateView() {

    }

    public void getCollectedList() {
        // Captured so the callbacks judge a reply by the page it asked for, even if a refresh or
        // another load-more changes page first.
        final int requestPage = page;
        HttpApiIml.getInstance().getCollecteReviewdList(String.valueOf(App.getAppInstance().getUserBean().getId()), page, pageSize, "3", new NetSubscriber<>(new SubscriberListener<EvaluationBean>(baseView) {
            @Override
            public void onNext(EvaluationBean collectNetBean) {
                // The page captured when the request was issued decides whether this result
                // replaces or appends.
                if (requestPage == 1)
                    bindDataToView(collectNetBean);
                else
                    bindMoreDataToView(collectNetBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Example: page 3 fails while page is still 3, so page drops to 2 and the next
                // load-more asks for 3 again. If a refresh has reset page to 1 meanwhile, it stays
                // 1.
                if (requestPage > 1 && page == requestPage)
                    page--;
                // Shows the success view so the screen leaves its loading state, and the toast
                // reports the error.
                CollectRevuewPresenter.this.showSuccessView();
                ToastUtils.showMsg("网络错误，请稍候重试");
            }
        }));
    }

    public void batchCollect(String img_ids, String video_ids, String review_ids, String konwlodges) {
        HttpApiIml.getInstance().create().batchCollect(img_ids, video_ids, review_ids, konwlodges, App.getAppInstance().getUserBean().getId(), new NetSubscriber<>(new SubscriberListener<NetBean>(baseView) {
            @Override
            public void onNext(NetBean netBean) {
                // The reply goes through bindDataToView, the same call that delivers the first
                // page of the list.
                bindDataToView(netBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CollectRevuewPresenter.this.showErrorStateView();
            }
        }));
    }

    /**
     * 取消点评收藏
     *
     * @param collectId
     */
    public void cancleCollected(int collectId) {
        HttpApiIml.getInstance().create().getUnfollowEvaluation(collectId, Integer.valueOf(App.getAppInstance().getUserBean().getId()), new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                // The view gets the reply before the code is checked, so it sees failed replies
                // too; only code "200" shows the cancelled toast.
                bindDataToView(netBean);
                if (netBean.getCode().equals("200")) {
                    ToastUtils.showMsg("取消收藏");

                } else {
                    ToastUtils.showMsg("请检查网络");

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CollectRevuewPresenter.this.showErrorStateView();
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getCollectedList();
    }
}
